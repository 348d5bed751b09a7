// Stand-in for a shrunk class that merges helpers: hardAssert fails with the formatted message when the condition is false; beginObjectHeader/writeFieldHeader/writeString/writeLongObject/writeDoubleObject/finishObjectHeader write id/size-headed parcel fields; noCurrentUserError/unknownError build error replies.
package android.support.v4.media.session;

public final class MergedHelpers {

    public static void hardAssert(String message, boolean condition, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }

    public static int beginObjectHeader(int id, android.os.Parcel parcel) {
        return reader.ParcelWriter.begin(parcel, id);
    }

    public static void writeFieldHeader(android.os.Parcel parcel, int id, int size) {
        reader.ParcelWriter.fieldHeader(parcel, id, size);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        reader.ParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeLongObject(android.os.Parcel parcel, int id, Long value) {
        reader.ParcelWriter.writeLongObject(parcel, id, value);
    }

    public static void writeDoubleObject(android.os.Parcel parcel, int id, Double value) {
        reader.ParcelWriter.writeDoubleObject(parcel, id, value);
    }

    public static void finishObjectHeader(int start, android.os.Parcel parcel) {
        reader.ParcelWriter.end(start, parcel);
    }

    public static java.util.ArrayList<Object> noCurrentUserError() {
        return new java.util.ArrayList<>(java.util.Arrays.asList("no-current-user", "No user currently signed in.", null));
    }

    public static java.util.ArrayList<Object> unknownError(Exception error) {
        return new java.util.ArrayList<>(java.util.Arrays.asList("unknown", String.valueOf(error.getMessage()), null));
    }
}
