/*
 * Immutable name and value pair for a user property; the value may be any object, including null.
 */
package app.parcel;

public final class UserAttribute {
    public final String name;
    private final Object value;

    public UserAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
