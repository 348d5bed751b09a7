/*
 * A parcelable response that carries an integer code, a ParcelableValue and a
 * ResolveAccountResponse, written as fields 1 to 3 through ParcelWriter.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ResolveAccountResponse;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;
import value.ParcelableValue;

public final class ResponseRecord extends ParcelableBase {
    public static final Parcelable.Creator<ResponseRecord> CREATOR = new ParcelCreator(8);
    public final int code;
    /**
     * This is the string-holding value.ParcelableValue, not the int-holding class of the same name
     * in package results.
     */
    public final ParcelableValue value;
    public final ResolveAccountResponse response;

    public ResponseRecord(int code, ParcelableValue value, ResolveAccountResponse response) {
        this.code = code;
        this.value = value;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order is code, value, response. A reader keyed on these ids breaks if any id
        // changes.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.value, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.response, flags);
        ParcelWriter.end(start, parcel);
    }
}
