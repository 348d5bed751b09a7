// Stand-in for androidx's ParcelImpl: a parcel wrapper that keeps its payload as bytes.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImpl implements Parcelable {
    public final byte[] payload;

    public ParcelImpl(byte[] payload) {
        this.payload = payload;
    }

    public ParcelImpl(Parcel parcel) {
        this(parcel.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.payload);
    }
}
