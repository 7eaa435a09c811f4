/*
 * Exposes a root view and a hook called on fragment start.
 */
package app.menu;

import android.view.View;

public interface RootViewProvider {
    View getRoot();

    void onFragmentStart();
}
