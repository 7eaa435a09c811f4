// Stand-in for the UI toolkit's cascading menu popup (library piece), written from its callers.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler;
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
