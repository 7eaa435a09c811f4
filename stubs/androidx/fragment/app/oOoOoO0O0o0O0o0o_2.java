// Stand-in for the fragment library's menu-provider entry (library piece), written from its callers.
package androidx.fragment.app;

public class oOoOoO0O0o0O0o0o_2 {
    public final Provider oOoOoOoOoOoOoO0o;

    public oOoOoO0O0o0O0o0o_2(Provider provider) {
        oOoOoOoOoOoOoO0o = provider;
    }

    public interface Provider {
        boolean OoOoO0o0oO0O0O0O();

        default void onMenuClosed(menu.MenuModel menu) {
        }
    }
}
