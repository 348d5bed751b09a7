/*
 * Pairs a client version number with an initialization parcel; both are fixed at construction.
 */
package app.parcel;

import com.google.android.gms.internal.measurement.zzdh;

public final class InitParams {
    public final long clientVersion;
    public final zzdh initParcel;

    public InitParams(long clientVersion, zzdh initParcel) {
        this.clientVersion = clientVersion;
        this.initParcel = initParcel;
    }
}
