// Stand-in for the Play services precondition helper: checkArgument/checkState fail with the message when the condition is false, checkNotNull rejects null.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Takes the message first, whereas Play services' checkArgument takes the condition first; the
     * thrown exception type is the same.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
