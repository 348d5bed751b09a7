package app.dispatch2;

// Item state: the query, a changed flag and how often it was refreshed (countRefresh()).
public final class ItemState {
    public final ItemQuery query = new ItemQuery();
    public boolean changed;
    public int refreshes;

    public void countRefresh() {
        this.refreshes++;
    }
}
