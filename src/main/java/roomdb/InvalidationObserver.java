/*
 * Counts how many times notifyInvalidated has been called. The count only grows.
 */
package roomdb;

public final class InvalidationObserver {

    public int notifications;

    public void notifyInvalidated() {
        this.notifications++;
    }
}
