// Stand-in for the Play services response parcel built into ResponseRecord: carries one result code.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountResponse implements Parcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel parcel) {
            return new ResolveAccountResponse(parcel.readInt());
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };
    public final int resultCode;

    public ResolveAccountResponse(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare int, whereas Play services writes a SafeParcelable object with
        // connection-result and accessor fields.
        parcel.writeInt(this.resultCode);
    }
}
