/*
 * A Parcelable wrapper for a Bundle, written as one object block that holds the bundle as field 2;
 * CREATOR is a ParcelCreator built with 13.
 */
package bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class BundleHolder extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(13);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position, which end needs to close the block.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBundle(parcel, 2, this.bundle);
        ParcelWriter.end(start, parcel);
    }
}
