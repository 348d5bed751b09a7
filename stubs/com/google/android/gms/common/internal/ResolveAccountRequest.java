// Stand-in for the Play services request parcel built into RequestRecord: carries one account name.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountRequest implements Parcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            return new ResolveAccountRequest(parcel.readString());
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };
    public final String accountName;

    public ResolveAccountRequest(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare string, whereas the Play services class writes a SafeParcelable object
        // with versioned account fields.
        parcel.writeString(this.accountName);
    }
}
