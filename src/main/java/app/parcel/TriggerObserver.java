/*
 * Mutable flag object; cancel only sets the flag and never clears it.
 */
package app.parcel;

public final class TriggerObserver {

    public boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }
}
