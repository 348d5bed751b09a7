/*
 * Wraps a single object in a final field.
 */
package holders;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
