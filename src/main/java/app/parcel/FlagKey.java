package app.parcel;

// A measurement flag: its default, unless a value was set.
public final class FlagKey {

    public final String name;
    public final Object defaultValue;
    public volatile Object value;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object appId) {
        Object set = this.value;
        return set != null ? set : this.defaultValue;
    }
}
