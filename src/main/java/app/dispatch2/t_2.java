package app.dispatch2;

// Holds the current name (c) and the item state (d).
public final class t_2 {
    public String c;
    public final w_2 d;

    public t_2(w_2 d) {
        this.d = d;
    }
}
