/*
 * Callback interface whose single method receives a LoadResult.
 */
package source;

import model.LoadResult;

public interface SourceCallback {
    void onLoaded(LoadResult result);
}
