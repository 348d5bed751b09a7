/*
 * An immutable event record holding the origin, app id, name, params and current and previous
 * timestamps. The hub argument is not kept.
 */
package app.parcel;

import android.os.Bundle;

public final class EventRecord {
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final Bundle params;

    public EventRecord(AdsManager hub, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }
}
