/*
 * Wraps one AdsManager reference and adds no behavior of its own.
 */
package app.parcel;

public final class ReferrerReporter {
    public final AdsManager scion;

    public ReferrerReporter(AdsManager scion) {
        this.scion = scion;
    }
}
