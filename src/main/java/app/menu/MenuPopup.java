/*
 * Holds one mutable suppressDismiss flag and has no behaviour of its own.
 */
package app.menu;

public final class MenuPopup {
    public boolean suppressDismiss;
}
