/*
 * A Parcelable pair of two strings, written as fields 1 and 2 inside an object header and read
 * back field by field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import reader.ParcelReader;
import reader.ParcelWriter;

public final class Entry extends ParcelableBase {
    public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel parcel) {
            // readHeader returns the position where this object ends, and the loop reads field
            // headers until it reaches that position.
            int end = ParcelReader.readHeader(parcel);
            String key = null;
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each header give the field id. Unknown ids are skipped, so
                // data with extra fields still parses, and a field that never appears stays null.
                switch (header & 0xFFFF) {
                    case 1 -> key = ParcelReader.readStringField(header, parcel);
                    case 2 -> value = ParcelReader.readStringField(header, parcel);
                    default -> ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.finishObject(end, parcel);
            return new Entry(key, value);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
    public final String key;
    public final String value;

    public Entry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        // These field ids must match the cases in createFromParcel, or key and value come back
        // swapped or null.
        ParcelWriter.writeString(parcel, 1, this.key, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.end(start, parcel);
    }
}
