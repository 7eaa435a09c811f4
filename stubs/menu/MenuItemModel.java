// Stand-in for the UI toolkit's menu item (library piece), written from its callers.
package menu;

public class MenuItemModel {
    public boolean enabled = true;
}
