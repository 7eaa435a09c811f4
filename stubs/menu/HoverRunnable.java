// Stand-in for the UI toolkit's delayed submenu-hover task (library piece), written from its callers.
package menu;

public class HoverRunnable implements Runnable {
    public final MenuHoverListener listener;
    public final ShownMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(MenuHoverListener listener, ShownMenu next, MenuItemModel item, MenuModel menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
        menu.performItemAction(item);
    }
}
