package app.dispatch2;

// Query state holding the item cache.
public final class ItemQuery {
    public final ItemCache cache = new ItemCache();
}
