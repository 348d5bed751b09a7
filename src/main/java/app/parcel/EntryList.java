/*
 * A Parcelable wrapper for a list of Entry, written as a typed list in field 1 of one object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import reader.ParcelWriter;

import java.util.List;

public final class EntryList extends ParcelableBase {
    public static final Parcelable.Creator<EntryList> CREATOR = new ParcelCreator(0);
    public final List<Entry> entries;

    public EntryList(List<Entry> entries) {
        // The list is kept as passed, not copied, so the caller's later changes show up when it is
        // written.
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeTypedList(parcel, 1, this.entries);
        ParcelWriter.end(start, parcel);
    }
}
