/*
 * Holds one future object of any type, fixed at construction.
 */
package app.futures;

public final class FutureHolder {

    public final Object future;

    public FutureHolder(Object future) {
        this.future = future;
    }
}
