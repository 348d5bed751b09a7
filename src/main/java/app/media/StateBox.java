package app.media;

/** Holds the current value of a piece of state. */
public final class StateBox {

    public volatile Object value;

    public StateBox(Object value) {
        this.value = value;
    }
}
