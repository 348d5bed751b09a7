/*
 * Holds two immutable strings and writes them as object fields 1 and 2. A null string is omitted
 * rather than written empty.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class StringPair extends ParcelableBase {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(14);
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        // Each string gets an extended header whose size end fills in after the text is written.
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.end(start, parcel);
    }
}
