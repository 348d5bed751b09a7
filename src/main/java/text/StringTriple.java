/*
 * A parcelable holding three strings, written through ParcelWriter as fields 1, 2 and 3 in that
 * order.
 */
package text;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new ParcelCreator(29);
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between beginObject and end. end uses the returned start position
        // to close the object, so a field written after end would fall outside it.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.end(start, parcel);
    }
}
