/*
 * Wraps a Runnable; each call to fire runs it once, synchronously.
 */
package app.startup;

public final class Trigger {

    public final Runnable action;

    public Trigger(Runnable action) {
        this.action = action;
    }

    public void fire() {
        this.action.run();
    }
}
