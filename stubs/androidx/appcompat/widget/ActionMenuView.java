// Stand-in for appcompat's action menu view (library piece), written from its callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.menu.MenuItemClickListener;
import app.menu.MenuPresenter;
import app.menu.ToolbarMenuCallbacks;

/**
 * Extends LinearLayout; appcompat's extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public MenuPresenter presenter;
    public MenuItemClickListener onMenuItemClickListener;
    public ToolbarMenuCallbacks menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
