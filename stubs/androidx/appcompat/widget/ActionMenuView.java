// Stand-in for appcompat's action menu view (library piece), written from its callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.menu.MenuItemClickListener;
import app.menu.MenuPresenter;
import app.menu.ToolbarMenuCallbacks;

public class ActionMenuView extends LinearLayout {
    public MenuPresenter OoOoO0o0Oo0O0Oo0;
    public MenuItemClickListener OoOo0Oo0oO0O0oOo;
    public ToolbarMenuCallbacks OoO0oOoO0o0OoOo0;

    public ActionMenuView(Context context) {
        super(context);
    }
}
