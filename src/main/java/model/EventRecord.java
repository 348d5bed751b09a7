/*
 * Parcelable event record made of a name, a timestamp, a nested info parcelable, an extras Bundle
 * and four more strings. writeToParcel writes them as fields 1 to 8 in declaration order,
 * bracketed by beginObject and end, and CREATOR is the Parcelable.Creator used to read one back.
 */
package model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ads.bridge.EventInfo;
import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class EventRecord extends ParcelableBase {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelCreator(25);
    public final String name;
    public final long timestamp;
    public final EventInfo info;
    public final Bundle extras;
    public final String stringField5;
    public final String stringField6;
    public final String stringField7;
    public final String stringField8;

    /**
     * Stores every argument as given, so the Bundle and the info object are shared with the caller
     * rather than copied.
     */
    public EventRecord(String name, long timestamp, EventInfo info, Bundle extras, String stringField5, String stringField6, String stringField7, String stringField8) {
        this.name = name;
        this.timestamp = timestamp;
        this.info = info;
        this.extras = extras;
        this.stringField5 = stringField5;
        this.stringField6 = stringField6;
        this.stringField7 = stringField7;
        this.stringField8 = stringField8;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeLong(parcel, 2, this.timestamp);
        // The incoming flags are passed on, so the nested info object is written with the same
        // parcel flags as this record.
        ParcelWriter.writeParcelable(parcel, 3, this.info, flags);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeString(parcel, 5, this.stringField5, false);
        ParcelWriter.writeString(parcel, 6, this.stringField6, false);
        ParcelWriter.writeString(parcel, 7, this.stringField7, false);
        ParcelWriter.writeString(parcel, 8, this.stringField8, false);
        // end takes the start position from beginObject, so it must come after the last field
        // write.
        ParcelWriter.end(start, parcel);
    }
}
