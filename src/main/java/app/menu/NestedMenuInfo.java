/*
 * Wraps a MenuModel reference that cannot be reassigned once built.
 */
package app.menu;

public final class NestedMenuInfo {
    public final MenuModel menu;

    public NestedMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
