/*
 * A parcelable that pairs an integer code with a ResolveAccountRequest and writes them as two
 * numbered fields.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ResolveAccountRequest;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;
import reader.ParcelWriter;

public final class RequestRecord extends ParcelableBase {
    public static final Parcelable.Creator<RequestRecord> CREATOR = new ParcelCreator(7);
    public final int code;
    public final ResolveAccountRequest request;

    public RequestRecord(int code, ResolveAccountRequest request) {
        this.code = code;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The code goes in field 1 and the request in field 2. The start value from beginObject
        // must be passed to end after the last field, or the object is left unclosed.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.request, flags);
        ParcelWriter.end(start, parcel);
    }
}
