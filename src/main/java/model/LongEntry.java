/*
 * Stores two ints, a name and a long, and writes them as parcel field ids 1 to 4 inside one
 * object.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class LongEntry extends ParcelableBase {
    public static final Parcelable.Creator<LongEntry> CREATOR = new ParcelCreator(24);
    public final int first;
    public final int second;
    public final String name;
    public final long value;

    /**
     * The long comes third here, ahead of the name, unlike the write order below.
     */
    public LongEntry(int first, int second, long value, String name) {
        this.first = first;
        this.second = second;
        this.value = value;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.first);
        ParcelWriter.writeInt(parcel, 2, this.second);
        // With writeNull false, a null name is skipped rather than written as a zero-size field.
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeLong(parcel, 4, this.value);
        ParcelWriter.end(start, parcel);
    }
}
