// Stand-in for the UI toolkit's cascading popup entry (library piece), written from its callers.
package menu;

public class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
