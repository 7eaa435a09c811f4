// Stand-in for the UI toolkit's menu hover listener (library piece), written from its callers.
package menu;

public interface MenuHoverListener {
    void scheduleUpdate(MenuModel menu, MenuItemModel item);

    void cancelScheduled(MenuModel menu, MenuItemModel item);
}
