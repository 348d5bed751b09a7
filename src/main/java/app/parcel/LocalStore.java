package app.parcel;

/** The host's local event store; a reset drops what it holds. */
public final class LocalStore {
    public int resetCount;

    public void reset() {
        this.resetCount++;
    }
}
