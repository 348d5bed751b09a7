/*
 * Immutable holder of one untyped reference, fixed at construction.
 */
package overlay;

public final class WindowHolder {
    public final Object ref;

    public WindowHolder(Object ref) {
        this.ref = ref;
    }
}
