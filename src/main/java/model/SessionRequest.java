/*
 * Pairs a name, a version and a nested SessionInfo with an int, writing them as object fields 1 to
 * 4. The info is nested whole, with its own object header.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class SessionRequest extends ParcelableBase {
    public static final Parcelable.Creator<SessionRequest> CREATOR = new ParcelCreator(18);
    public final String name;
    public final int version;
    public final SessionInfo info;
    public final int flags;

    public SessionRequest(String name, int version, SessionInfo info, int flags) {
        this.name = name;
        this.version = version;
        this.info = info;
        this.flags = flags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeInt(parcel, 2, this.version);
        ParcelWriter.writeParcelable(parcel, 3, this.info, flags);
        // This is the stored field, not the method's flags parameter, which was only forwarded to
        // info above; renaming either could swap them without any error.
        ParcelWriter.writeInt(parcel, 4, this.flags);
        ParcelWriter.end(start, parcel);
    }
}
