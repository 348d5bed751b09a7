/*
 * An immutable record tying an ActivityCallbacks owner to two time values, an elapsed time and a
 * timestamp, kept as separate longs.
 */
package app.parcel;

public final class BackgroundEvent {

    public final ActivityCallbacks owner;
    public final long elapsedTime;
    public final long timestamp;

    public BackgroundEvent(ActivityCallbacks owner, long elapsedTime, long timestamp) {
        this.owner = owner;
        this.elapsedTime = elapsedTime;
        this.timestamp = timestamp;
    }
}
