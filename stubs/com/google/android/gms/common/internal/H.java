// Stand-in for the Play services precondition helper: a/j fail with the message when the condition is false, h rejects null.
package com.google.android.gms.common.internal;

public final class H {
    private H() {
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
