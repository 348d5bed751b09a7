/*
 * Writes the field layout that ParcelReader parses. Fixed-width values get a compact header from
 * fieldHeader. Strings, lists, bundles, binders and nested parcelables go through sized, which
 * reserves an extended header with begin, writes the body and back-fills the size with end.
 * Objects open with beginObject and close with end, so every begin needs exactly one matching end.
 */
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

/** Writes fields as an int header (id in the low 16 bits, size above or in the next int). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void fieldHeader(Parcel parcel, int id, int size) {
        // Sizes of 0xFFFF and above use the extended form, because 0xFFFF shifted up would equal
        // the all-ones marker. For example, size 70000 becomes 0xFFFF0000|id followed by 70000. id
        // must fit in 16 bits because it is OR-ed into the header.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Starts a field whose size is written by {@link #end}; returns where its content starts. */
    public static int begin(Parcel parcel, int id) {
        // Always uses the extended form, so a size not yet known can be patched in later without
        // moving the content.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void end(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start minus 4 is the placeholder int. For example, begin at 0 returns 8, and 12 content
        // bytes end at 20, so 12 is written at 4 and the position returns to 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObject(Parcel parcel) {
        return begin(parcel, ParcelReader.OBJECT_HEADER);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        fieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Stored as 1 or 0 in 4 bytes; ParcelReader treats any nonzero int as true.
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        fieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        fieldHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        // A null boxed value writes no header at all, so its field id is absent.
        if (value != null) {
            writeBoolean(parcel, id, value);
        }
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            writeLong(parcel, id, value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value) {
        if (value != null) {
            fieldHeader(parcel, id, 8);
            parcel.writeDouble(value);
        }
    }

    private static void sized(Parcel parcel, int id, Object value, boolean writeNull, Consumer<Parcel> body) {
        if (value == null) {
            // With writeNull set, null becomes a zero-size header, which ParcelReader's sized
            // readers return as null.
            if (writeNull) {
                fieldHeader(parcel, id, 0);
            }
            return;
        }
        int start = begin(parcel, id);
        body.accept(parcel);
        end(start, parcel);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        sized(parcel, id, value, writeNull, p -> p.writeString(value));
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        sized(parcel, id, value, false, p -> p.writeStringList(value));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        sized(parcel, id, value, false, p -> p.writeBundle(value));
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        sized(parcel, id, value, false, p -> p.writeStrongBinder(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        sized(parcel, id, value, false, p -> value.writeToParcel(p, flags));
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        sized(parcel, id, value, false, p -> p.writeTypedArray(value, flags));
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
        sized(parcel, id, value, false, p -> p.writeTypedList(value));
    }
}
