// Stand-in for the Play services request parcel built into RequestRecord: carries one account name.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class z_2 implements Parcelable {
    public static final Parcelable.Creator<z_2> CREATOR = new Parcelable.Creator<z_2>() {
        @Override
        public z_2 createFromParcel(Parcel parcel) {
            return new z_2(parcel.readString());
        }

        @Override
        public z_2[] newArray(int size) {
            return new z_2[size];
        }
    };
    public final String accountName;

    public z_2(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accountName);
    }
}
