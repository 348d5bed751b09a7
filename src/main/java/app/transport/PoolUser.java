/*
 * Implemented by pool users; release(Object) receives an instance to let go.
 */
package app.transport;

public interface PoolUser {
    void release(Object instance);
}
