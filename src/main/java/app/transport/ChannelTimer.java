/*
 * Holds a Runnable and runs it each time fire() is called.
 */
package app.transport;

public final class ChannelTimer {

    public final Runnable action;

    public ChannelTimer(Runnable action) {
        this.action = action;
    }

    public void fire() {
        this.action.run();
    }
}
