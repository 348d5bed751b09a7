package app.dispatch2;

// Owner of a named item holder (holderRef).
public final class HolderOwner {
    public final A0.ObjectRef holderRef;

    public HolderOwner(A0.ObjectRef holderRef) {
        this.holderRef = holderRef;
    }
}
