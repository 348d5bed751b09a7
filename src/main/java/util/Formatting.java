/*
 * Formats with Locale.US, so 1.5 formatted with "%.1f" prints as "1.5" whatever the device locale.
 */
package util;

import java.util.Locale;

public final class Formatting {
    private Formatting() {
    }

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
