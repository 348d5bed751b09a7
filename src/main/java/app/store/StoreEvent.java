/*
 * Event carrying one untyped data object.
 */
package app.store;

public final class StoreEvent {

    public final Object data;

    public StoreEvent(Object data) {
        this.data = data;
    }
}
