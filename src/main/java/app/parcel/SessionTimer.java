/*
 * Holds an action and a scheduled time; fire runs the action on the calling thread without reading
 * scheduledTime.
 */
package app.parcel;

public final class SessionTimer {
    public final Runnable action;
    public long scheduledTime;

    public SessionTimer(Runnable action) {
        this.action = action;
    }

    public void fire() {
        this.action.run();
    }
}
