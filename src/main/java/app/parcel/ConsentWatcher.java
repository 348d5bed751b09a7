/*
 * Reports whether the host is enabled and whether a cached consent data string is present in
 * preferences.
 */
package app.parcel;

public final class ConsentWatcher {
    public final AdsManager scion;

    public ConsentWatcher(AdsManager scion) {
        this.scion = scion;
    }

    public boolean isEnabled() {
        return this.scion.isEnabled();
    }

    public boolean hasPending() {
        return this.scion.prefsStore.cachedConsentData.get() != null;
    }
}
