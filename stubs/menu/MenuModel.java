// Stand-in for the UI toolkit's menu builder (library piece), written from its callers.
package menu;

public class MenuModel {
    public boolean closed;
    public MenuItemModel performed;

    public void close() {
        closed = true;
    }

    public boolean performItemAction(MenuItemModel item) {
        if (item == null || !item.enabled) {
            return false;
        }
        performed = item;
        return true;
    }
}
