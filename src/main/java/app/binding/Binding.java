package app.binding;

/** A live binding to a value that may change. */
public final class Binding {

    public volatile Object value;

    public Binding(Object value) {
        this.value = value;
    }
}
