/*
 * A counter whose only operation is to increment it.
 */
package app.metrics;

public interface Counter {
    void increment();
}
