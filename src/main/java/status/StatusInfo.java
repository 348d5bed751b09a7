/*
 * A parcelable pair of a status code and a message, written straight to the Parcel with no field
 * ids.
 */
package status;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;

public final class StatusInfo extends ParcelableBase {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new ParcelCreator(10);
    public final int statusCode;
    public final String message;

    public StatusInfo(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusInfo(Parcel parcel) {
        // Reads the int and then the string, matching writeToParcel. Because nothing marks the
        // fields, the two methods must always change together.
        this(parcel.readInt(), parcel.readString());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.message);
    }
}
