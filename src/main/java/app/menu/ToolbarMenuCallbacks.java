package app.menu;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarMenuCallbacks implements MenuItemClickListener {
    public final Owner owner = new Owner();

    public void onMenuClosed(menu.MenuModel menu) {
        for (androidx.fragment.app.oOoOoO0O0o0O0o0o_2 provider : owner.menuHost.providers) {
            provider.oOoOoOoOoOoOoO0o.onMenuClosed(menu);
        }
    }

    public static class Owner {
        public final MenuHost menuHost = new MenuHost();
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<androidx.fragment.app.oOoOoO0O0o0O0o0o_2> providers =
                new CopyOnWriteArrayList<>();
    }
}
