/*
 * Holds a mutable count and the Trigger set with it.
 */
package app.startup;

public final class RefCounter {

    public int count;
    public final Trigger onZero;

    public RefCounter(int count, Trigger onZero) {
        this.count = count;
        this.onZero = onZero;
    }
}
