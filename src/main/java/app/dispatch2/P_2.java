package app.dispatch2;

// A cached item.
public final class P_2 {
    public final Object value;

    public P_2(Object value) {
        this.value = value;
    }
}
