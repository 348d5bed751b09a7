package app.dispatch2;

// Query state holding the item cache (E).
public final class q_2 {
    public final F_2 E = new F_2();
}
