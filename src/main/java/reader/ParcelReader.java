/*
 * Parses the layout ParcelWriter produces, where each field starts with an int header. The low 16
 * bits hold the id, and the high 16 bits hold the size, or are all ones when the size follows in
 * the next int. Callers read an object with readHeader, then field readers or skipField, then
 * finishObject with the returned end. Variable-length fields go through readSized, which maps a
 * zero size to null.
 */
package reader;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads the id/size-headed layout that {@link ParcelWriter} writes. */
public final class ParcelReader {
    /**
     * The id in the low 16 bits of an object's header, which ParcelWriter.beginObject writes and
     * readHeader requires.
     */
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    public static int readSizeField(int header, Parcel parcel) {
        // Example: header 0x00040002 has high bits 0x0004, so the size is 4. Header 0xFFFF0002
        // means the size is the next int, which this call consumes.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSizeField(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow or a negative size; for example, start 100 with size -8
        // gives end 92. An end beyond dataSize means the size claims more bytes than exist.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void finishObject(int end, Parcel parcel) {
        // Requires every byte of the object to have been consumed, so unknown fields must be
        // passed over with skipField rather than left unread.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSizeField(header, parcel);
        // Advances by the size alone, because for an extended header readSizeField has already
        // stepped past the extra int.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void validateSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void validateFixedSize(Parcel parcel, int header, int expected) {
        validateSize(parcel, readSizeField(header, parcel), expected);
    }

    public static int readIntField(int header, Parcel parcel) {
        // Fixed-width fields must declare exactly 4 or 8 bytes; any other size throws before the
        // value is read.
        validateFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBooleanField(int header, Parcel parcel) {
        validateFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLongField(int header, Parcel parcel) {
        validateFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Boolean readBooleanObjectField(int header, Parcel parcel) {
        int size = readSizeField(header, parcel);
        // A zero-size header stands for null and reads no value. A nonzero size other than 4
        // throws.
        if (size == 0) {
            return null;
        }
        validateSize(parcel, size, 4);
        return parcel.readInt() != 0;
    }

    public static Long readLongObjectField(int header, Parcel parcel) {
        int size = readSizeField(header, parcel);
        if (size == 0) {
            return null;
        }
        validateSize(parcel, size, 8);
        return parcel.readLong();
    }

    public static Double readDoubleObjectField(int header, Parcel parcel) {
        int size = readSizeField(header, parcel);
        if (size == 0) {
            return null;
        }
        validateSize(parcel, size, 8);
        return parcel.readDouble();
    }

    private interface Body<T> {
        T read(Parcel parcel);
    }

    private static <T> T readSized(int header, Parcel parcel, Body<T> body) {
        int size = readSizeField(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = body.read(parcel);
        // Jumps to the declared end however much the body consumed, keeping the next header
        // aligned.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readStringField(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::readString);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::createStringArrayList);
    }

    public static IBinder readBinderField(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::readStrongBinder);
    }

    public static Bundle readBundleField(int header, Parcel parcel) {
        // Bundle contents are resolved with this class's class loader.
        return readSized(header, parcel, p -> p.readBundle(ParcelReader.class.getClassLoader()));
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readSized(header, parcel, creator::createFromParcel);
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readSized(header, parcel, p -> p.createTypedArray(creator));
    }

    public static ArrayList createArrayList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readSized(header, parcel, p -> p.createTypedArrayList(creator));
    }
}
