/*
 * Holds one ProgressBar reference fixed at construction.
 */
package viewbind;

import android.widget.ProgressBar;

public class ProgressBinding {
    public final ProgressBar progressBar;

    public ProgressBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
