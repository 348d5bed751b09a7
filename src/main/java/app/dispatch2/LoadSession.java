/*
 * Mutable session flags: whether released, and a pending callback if any.
 */
package app.dispatch2;

public final class LoadSession {
    public boolean released;
    public Object pendingCallback;
}
