/*
 * Mutable single-slot box for any object, with no synchronization.
 */
package refs;

public final class Holder {

    public Object value;
}
