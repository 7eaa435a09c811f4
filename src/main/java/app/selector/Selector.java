/*
 * Gets and sets Parameters on a track selector.
 */
package app.selector;

import app.params.Parameters;

public interface Selector {
    Parameters getParameters();
    void setParameters(Parameters parameters);
}
