package app.dispatch2;

// Holds the current name and the item state.
public final class NamedItemHolder {
    public String name;
    public final ItemState state;

    public NamedItemHolder(ItemState state) {
        this.state = state;
    }
}
