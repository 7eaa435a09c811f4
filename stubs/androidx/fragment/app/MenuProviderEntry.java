// Stand-in for the fragment library's menu-provider entry (library piece), written from its callers.
package androidx.fragment.app;

public class MenuProviderEntry {
    public final Provider menuProvider;

    public MenuProviderEntry(Provider provider) {
        menuProvider = provider;
    }

    public interface Provider {
        boolean onMenuItemSelected();

        default void onMenuClosed(menu.MenuModel menu) {
        }
    }
}
