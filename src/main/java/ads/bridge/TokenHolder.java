package ads.bridge;

import app.base.ParcelableBase;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

public final class TokenHolder extends ParcelableBase {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new ParcelCreator(20);
    public final String value;

    public TokenHolder(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int w0 = b_2.w0(20293, parcel);
        b_2.r0(parcel, 15, this.value, false);
        b_2.C0(w0, parcel);
    }
}
