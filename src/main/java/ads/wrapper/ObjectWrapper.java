/*
 * Holds one arbitrary object, fixed at construction.
 */
package ads.wrapper;

public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
