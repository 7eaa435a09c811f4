/*
 * Immutable pair of two views, a pager and a categories view, fixed at construction.
 */
package app.binding;

import android.view.View;

public class VodHolder {
    public final View pager;
    public final View categories;

    public VodHolder(View pager, View categories) {
        this.pager = pager;
        this.categories = categories;
    }
}
