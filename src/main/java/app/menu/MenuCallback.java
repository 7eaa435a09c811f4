/*
 * Callbacks for a menu item being selected and the menu closing.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(menu.MenuModel menu, MenuItem item);

    void onMenuClosed(menu.MenuModel menu);
}
