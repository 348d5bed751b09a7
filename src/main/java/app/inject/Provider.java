/*
 * Supplies an object on each call to get.
 */
package app.inject;

public interface Provider {
    Object get();
}
