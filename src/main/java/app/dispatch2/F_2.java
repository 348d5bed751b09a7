package app.dispatch2;

// Items cached by id.
public final class F_2 {
    public final java.util.HashMap<Integer, P_2> c = new java.util.HashMap<>();
}
