package app.dispatch2;

// Owner of a named item holder (c).
public final class g {
    public final A0.C_2 c;

    public g(A0.C_2 c) {
        this.c = c;
    }
}
