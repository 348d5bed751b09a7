// Stand-in for the Play services response parcel built into ResponseRecord: carries one result code.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class A_2 implements Parcelable {
    public static final Parcelable.Creator<A_2> CREATOR = new Parcelable.Creator<A_2>() {
        @Override
        public A_2 createFromParcel(Parcel parcel) {
            return new A_2(parcel.readInt());
        }

        @Override
        public A_2[] newArray(int size) {
            return new A_2[size];
        }
    };
    public final int resultCode;

    public A_2(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
    }
}
