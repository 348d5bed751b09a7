package values;

// A value tagged with the kind of response it came from.
public final class Holder {
    public final Object value;
    public final int kind;

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
