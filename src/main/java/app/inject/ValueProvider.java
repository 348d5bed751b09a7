/*
 * Supplies a value of any type on request.
 */
package app.inject;

public interface ValueProvider {
    Object get();
}
