package app.dispatch2;

// A source of one item (G(), may be null) with an id (A()).
public final class e {
    public final int id;
    public final P_2 item;

    public e(int id, P_2 item) {
        this.id = id;
        this.item = item;
    }

    public P_2 G() {
        return this.item;
    }

    public int A() {
        return this.id;
    }
}
