/*
 * An immutable menu item: an enabled flag and an optional submenu, both read by
 * MenuModel.performItemAction to decide what activating the item does.
 */
package app.menu;

public final class MenuEntry {
    public final boolean enabled;
    public final MenuModel subMenu;

    public MenuEntry(boolean enabled, MenuModel subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A null subMenu marks a leaf item.
     */
    public boolean hasSubMenu() {
        return this.subMenu != null;
    }
}
