/*
 * Parcelable value holding a named, timestamped item with optional typed values and an origin;
 * both writing and reading go through ParcelCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;

public final class TrackState extends ParcelableBase {
    /**
     * Android finds this public static CREATOR field by name to rebuild instances, so its reads
     * must follow ParcelCreator.writeToParcel's order.
     */
    public static final Parcelable.Creator<TrackState> CREATOR = new ParcelCreator(1);
    public final int versionCode;
    public final String name;
    public final long timestamp;
    /**
     * The boxed value fields may be null; the constructor does not require any one of them to be
     * set.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public TrackState(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not passed on, so the output does not vary with it.
        ParcelCreator.writeToParcel(this, parcel);
    }
}
