/*
 * Parcelable wrapper for one int code, bracketed by beginObject and end in writeToParcel; CREATOR
 * is the Parcelable.Creator the platform uses to rebuild it.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class CodeHolder extends ParcelableBase {
    public static final Parcelable.Creator<CodeHolder> CREATOR = new ParcelCreator(26);
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        // The code is written under field id 2, and no field id 1 is written.
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.end(start, parcel);
    }
}
