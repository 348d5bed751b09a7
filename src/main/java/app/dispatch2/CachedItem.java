/*
 * Immutable holder of one value, set once in the constructor.
 */
package app.dispatch2;

// A cached item.
public final class CachedItem {
    public final Object value;

    public CachedItem(Object value) {
        this.value = value;
    }
}
