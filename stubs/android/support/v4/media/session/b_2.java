// Stand-in for a shrunk hard-assert helper class: K fails with the formatted message when the condition is false. w0/F0/r0/p0/k0/C0 write id/size-headed parcel fields.
package android.support.v4.media.session;

public final class b_2 {

    public static void K(String message, boolean condition, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }

    public static int w0(int id, android.os.Parcel parcel) {
        return reader.ParcelWriter.begin(parcel, id);
    }

    public static void F0(android.os.Parcel parcel, int id, int size) {
        reader.ParcelWriter.fieldHeader(parcel, id, size);
    }

    public static void r0(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        reader.ParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void p0(android.os.Parcel parcel, int id, Long value) {
        reader.ParcelWriter.writeLongObject(parcel, id, value);
    }

    public static void k0(android.os.Parcel parcel, int id, Double value) {
        reader.ParcelWriter.writeDoubleObject(parcel, id, value);
    }

    public static void C0(int start, android.os.Parcel parcel) {
        reader.ParcelWriter.end(start, parcel);
    }

    public static java.util.ArrayList<Object> R() {
        return new java.util.ArrayList<>(java.util.Arrays.asList("no-current-user", "No user currently signed in.", null));
    }

    public static java.util.ArrayList<Object> S(Exception error) {
        return new java.util.ArrayList<>(java.util.Arrays.asList("unknown", String.valueOf(error.getMessage()), null));
    }
}
