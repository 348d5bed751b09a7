/*
 * Holds two immutable ints and writes them into one parcel object as field ids 1 and 2, in that
 * order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class IntPair extends ParcelableBase {
    public static final Parcelable.Creator<IntPair> CREATOR = new ParcelCreator(19);
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field must sit between beginObject and end, because end back-fills the object size
        // from the position it reaches.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.first);
        ParcelWriter.writeInt(parcel, 2, this.second);
        ParcelWriter.end(start, parcel);
    }
}
