/*
 * Tracks whether a menu is closed and which submenu is open, and decides what activating an item
 * does. An enabled item with a submenu reopens that submenu and records it as the open one; an
 * enabled leaf closes the whole open chain unless the caller asks it not to.
 */
package app.menu;

public final class MenuModel {
    public static final int FLAG_PERFORM_NO_CLOSE = 1;
    public boolean closed;
    public MenuModel openSubMenu;

    /**
     * With allMenus true, this recurses down openSubMenu, so every open descendant is marked
     * closed as well; with false only this menu is marked.
     */
    public void close(boolean allMenus) {
        this.closed = true;
        if (allMenus && this.openSubMenu != null) {
            this.openSubMenu.close(true);
        }
    }

    /**
     * Returns false only for a null or disabled item; otherwise true, whether it opened a submenu
     * or closed menus.
     */
    public boolean performItemAction(MenuEntry item, Object presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        if (item.hasSubMenu()) {
            item.subMenu.closed = false;
            this.openSubMenu = item.subMenu;
        } else if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return true;
    }
}
