/*
 * Holds the loading view of a footer.
 */
package app.layout;

import android.view.View;

public class FooterHolder {
    public final View loading;

    public FooterHolder(View loading) {
        this.loading = loading;
    }
}
