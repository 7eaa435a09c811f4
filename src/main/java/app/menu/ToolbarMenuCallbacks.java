/*
 * Forwards menu-closed events to every provider registered on the owner's menu host.
 */
package app.menu;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarMenuCallbacks implements MenuItemClickListener {
    public final Owner owner = new Owner();

    public void onMenuClosed(menu.MenuModel menu) {
        // The copy-on-write list iterates over a snapshot, so providers added or removed by a
        // callback do not affect this pass.
        for (androidx.fragment.app.MenuProviderEntry provider : owner.menuHost.providers) {
            provider.menuProvider.onMenuClosed(menu);
        }
    }

    public static class Owner {
        public final MenuHost menuHost = new MenuHost();
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<androidx.fragment.app.MenuProviderEntry> providers =
                new CopyOnWriteArrayList<>();
    }
}
