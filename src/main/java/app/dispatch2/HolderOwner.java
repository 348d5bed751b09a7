package app.dispatch2;

// Owner of a named item holder (holderRef).
public final class HolderOwner {
    public final A0.C_2 holderRef;

    public HolderOwner(A0.C_2 holderRef) {
        this.holderRef = holderRef;
    }
}
