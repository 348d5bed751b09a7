/*
 * Wraps one immutable int and writes it as a single parcel object whose only field, id 2, carries
 * that value.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class IntHolder extends ParcelableBase {
    public static final Parcelable.Creator<IntHolder> CREATOR = new ParcelCreator(15);
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reserves the object header; end patches in its size once the field has been written.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.end(start, parcel);
    }
}
