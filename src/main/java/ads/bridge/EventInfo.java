/*
 * Parcelable description of an ad event or failure: a code, a message, a domain, an optional
 * nested cause of the same type, and a binder. toLoadError drops the cause and the binder to give
 * the public LoadError.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.api.LoadError;
import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class EventInfo extends ParcelableBase {
    public static final Parcelable.Creator<EventInfo> CREATOR = new ParcelCreator(17);
    public final int code;
    public final String message;
    public final String domain;
    public final EventInfo cause;
    public final IBinder binder;

    public EventInfo(int code, String message, String domain, EventInfo cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    public LoadError toLoadError() {
        return new LoadError(this.code, this.message, this.domain);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that end needs to close the object, so every
        // field must be written between these two calls.
        int start = ParcelWriter.beginObject(parcel);
        // Each field carries its own id, 1 to 5; keep these ids stable when adding fields.
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.writeString(parcel, 3, this.domain, false);
        ParcelWriter.writeParcelable(parcel, 4, this.cause, flags);
        ParcelWriter.writeBinder(parcel, 5, this.binder);
        ParcelWriter.end(start, parcel);
    }
}
