/*
 * A parcelable result that carries a request code, a result code and an intent, written as
 * numbered fields through ParcelWriter.
 */
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class IntentResult extends ParcelableBase {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelCreator(5);
    public final int code;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int code, int resultCode, Intent intent) {
        this.code = code;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position, and end needs it to close the object. Fields 1
        // to 3 are written between those two calls, so any reader must use the same ids.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, flags);
        ParcelWriter.end(start, parcel);
    }
}
