/*
 * Base request type that keeps the RequestParcel it was built with; AdManagerRequest extends it.
 */
package ads;

public class AdRequestBase {
    public final RequestParcel parcel;

    public AdRequestBase(RequestParcel parcel) {
        this.parcel = parcel;
    }
}
