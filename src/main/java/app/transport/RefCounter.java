/*
 * A mutable int counter with no synchronization; callers update count directly.
 */
package app.transport;

public final class RefCounter {
    public int count;
}
