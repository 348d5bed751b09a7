/*
 * A request type that wraps a RequestParcel and adds nothing to AdRequestBase.
 */
package admanager;

import ads.AdRequestBase;
import ads.RequestParcel;

public final class AdManagerRequest extends AdRequestBase {
    public AdManagerRequest(RequestParcel parcel) {
        super(parcel);
    }
}
