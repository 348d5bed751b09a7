/*
 * A parcelable pair of a name and a strength, written straight to the Parcel without field ids.
 */
package status;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;

public final class SignalInfo extends ParcelableBase {
    public static final Parcelable.Creator<SignalInfo> CREATOR = new ParcelCreator(9);
    public final String name;
    public final int strength;

    public SignalInfo(String name, int strength) {
        this.name = name;
        this.strength = strength;
    }

    public SignalInfo(Parcel parcel) {
        // Reads in the same order that writeToParcel writes, the string and then the int.
        // Reordering either side corrupts both values.
        this(parcel.readString(), parcel.readInt());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.strength);
    }
}
