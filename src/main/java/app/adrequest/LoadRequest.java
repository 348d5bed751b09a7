/*
 * Base load request that keeps the AdRequestParcel it was built with.
 */
package app.adrequest;

import app.adclient.AdRequestParcel;

public class LoadRequest {
    public final AdRequestParcel parcel;

    public LoadRequest(AdRequestParcel parcel) {
        this.parcel = parcel;
    }
}
