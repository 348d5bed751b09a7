/*
 * Wraps one string and writes it to a Parcel as field 15 inside an object header. CREATOR comes
 * from ParcelCreator.
 */
package ads.bridge;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MergedHelpers;

public final class TokenHolder extends ParcelableBase {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new ParcelCreator(20);
    public final String value;

    public TokenHolder(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position is kept so that finishObjectHeader can close the object after the
        // string.
        int w0 = MergedHelpers.beginObjectHeader(20293, parcel);
        MergedHelpers.writeString(parcel, 15, this.value, false);
        MergedHelpers.finishObjectHeader(w0, parcel);
    }
}
