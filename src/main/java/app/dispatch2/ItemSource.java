package app.dispatch2;

// A source of one item (item(), may be null) with an id (id()).
public final class ItemSource {
    public final int id;
    public final CachedItem item;

    public ItemSource(int id, CachedItem item) {
        this.id = id;
        this.item = item;
    }

    public CachedItem item() {
        return this.item;
    }

    public int id() {
        return this.id;
    }
}
