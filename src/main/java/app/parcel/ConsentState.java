/*
 * Maps consent states to and from the lowercase strings used as JSON and Bundle values, and turns
 * consent types into lowercase keys.
 */
package app.parcel;

import java.util.Locale;

public enum ConsentState {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    public static ConsentState of(String value) {
        // Matching is exact and case-sensitive, so "Granted" and null both give UNINITIALIZED.
        if ("granted".equals(value)) {
            return GRANTED;
        }
        return "denied".equals(value) ? DENIED : UNINITIALIZED;
    }

    public static String keyOf(ConsentType type) {
        return type.name().toLowerCase(Locale.ROOT);
    }

    public String value() {
        return name().toLowerCase(Locale.ROOT);
    }
}
