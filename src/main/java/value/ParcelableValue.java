/*
 * A parcelable holding one string, written and read as a single Parcel string.
 */
package value;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;

public final class ParcelableValue extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new Parcelable.Creator<ParcelableValue>() {
        @Override
        public ParcelableValue createFromParcel(Parcel parcel) {
            // Reads the one string that writeToParcel writes, so a null value comes back as null.
            return new ParcelableValue(parcel.readString());
        }

        @Override
        public ParcelableValue[] newArray(int size) {
            return new ParcelableValue[size];
        }
    };
    public final String value;

    public ParcelableValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
