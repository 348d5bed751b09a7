/*
 * LoadRequest built directly from an AdRequestParcel, adding nothing of its own.
 */
package app.tasks;

import app.adclient.AdRequestParcel;
import app.adrequest.LoadRequest;

public final class ManagerAdRequest extends LoadRequest {
    public ManagerAdRequest(AdRequestParcel parcel) {
        super(parcel);
    }
}
