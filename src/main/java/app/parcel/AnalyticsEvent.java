/*
 * An immutable record of one event: name, parameter Bundle, origin and timestamp.
 * AnalyticsStore.insertRawEvent stores every field of it except params.
 */
package app.parcel;

import android.os.Bundle;

public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public AnalyticsEvent(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
