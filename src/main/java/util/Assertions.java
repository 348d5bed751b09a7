/*
 * Fail-fast checks. checkState throws IllegalStateException on false, and checkNotNull throws
 * NullPointerException on null, otherwise returning the value so it can be used inline.
 */
package util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
