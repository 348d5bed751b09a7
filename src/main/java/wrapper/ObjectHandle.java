/*
 * Holds one object reference, fixed at construction, in a public field.
 */
package wrapper;

public final class ObjectHandle {
    public final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
