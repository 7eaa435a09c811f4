/*
 * Rebuilds a menu container as one TextView per stored title.
 */
package app.menu;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MenuPresenter {
    public final ViewGroup menuView;
    public final List<CharSequence> titles = new ArrayList<>();

    public MenuPresenter(ViewGroup menuView) {
        this.menuView = menuView;
    }

    public void updateMenu() {
        // Clears the old children first, so repeated calls do not duplicate entries. An empty
        // title list leaves the menu empty.
        menuView.removeAllViews();
        for (CharSequence title : titles) {
            TextView item = new TextView(menuView.getContext());
            item.setText(title);
            menuView.addView(item);
        }
    }
}
