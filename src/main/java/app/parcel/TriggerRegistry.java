/*
 * Host component holding the current TriggerObserver in a volatile field, so a replacement is
 * visible to other threads.
 */
package app.parcel;

public final class TriggerRegistry extends HostComponent {

    public volatile TriggerObserver observer;

    public TriggerRegistry(AdsManager host) {
        super(host);
    }
}
