/*
 * Parcelable holding two int codes and a message string; writeToParcel writes code, sub code and
 * message as fields 1, 2 and 3 in that order, and CREATOR is the Parcelable.Creator that rebuilds
 * one.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class CodedMessage extends ParcelableBase {
    public static final Parcelable.Creator<CodedMessage> CREATOR = new ParcelCreator(16);
    public final int code;
    public final int subCode;
    public final String message;

    public CodedMessage(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // end takes this start position, so all three field writes must stay between the two
        // calls.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeInt(parcel, 2, this.subCode);
        ParcelWriter.writeString(parcel, 3, this.message, false);
        ParcelWriter.end(start, parcel);
    }
}
