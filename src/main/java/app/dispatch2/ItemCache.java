package app.dispatch2;

// Items cached by id.
public final class ItemCache {
    public final java.util.HashMap<Integer, CachedItem> items = new java.util.HashMap<>();
}
