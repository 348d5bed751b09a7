/*
 * Immutable pair of an integer id and a timestamp.
 */
package app.parcel;

public final class TimedEntry {
    public final int id;
    public final long timestamp;

    public TimedEntry(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
