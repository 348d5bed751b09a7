/*
 * Holds the ActivityMonitor it belongs to; BackgroundEvent keeps an instance of this as its owner.
 */
package app.parcel;

public final class ActivityCallbacks {

    public final ActivityMonitor monitor;

    public ActivityCallbacks(ActivityMonitor monitor) {
        this.monitor = monitor;
    }
}
