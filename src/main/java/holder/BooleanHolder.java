/*
 * Parcelable wrapper for one boolean, written as field 1 between beginObject and end; end takes
 * the start position that beginObject returned, so the write must come between them.
 */
package holder;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class BooleanHolder extends ParcelableBase {
    public static final Parcelable.Creator<BooleanHolder> CREATOR = new ParcelCreator(3);
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.value);
        ParcelWriter.end(start, parcel);
    }
}
