/*
 * Holds three boolean request flags taken from RequestOptions and writes them to a Parcel as
 * tagged fields inside an object header. CREATOR comes from ParcelCreator.
 */
package ads.bridge;

import ads.api.RequestOptions;
import app.base.ParcelableBase;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MergedHelpers;

public final class FlagSet extends ParcelableBase {
    public static final Parcelable.Creator<FlagSet> CREATOR = new ParcelCreator(21);
    public final boolean adsEnabled;
    public final boolean personalizedAds;
    public final boolean testMode;

    public FlagSet(RequestOptions generatorData) {
        this(generatorData.adsEnabled, generatorData.personalizedAds, generatorData.testMode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must go to finishObjectHeader, so that the three fields
        // end up inside this header.
        int w0 = MergedHelpers.beginObjectHeader(20293, parcel);
        // Each boolean is written as int 1 or 0 after its own field header for field 2, 3 or 4.
        // For example, adsEnabled true writes the header for field 2 and then 1.
        MergedHelpers.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        MergedHelpers.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.personalizedAds ? 1 : 0);
        MergedHelpers.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.testMode ? 1 : 0);
        MergedHelpers.finishObjectHeader(w0, parcel);
    }

    /**
     * Argument order must match the RequestOptions constructor above, which passes adsEnabled,
     * personalizedAds and testMode in that order.
     */
    public FlagSet(boolean adsEnabled, boolean personalizedAds, boolean testMode) {
        this.adsEnabled = adsEnabled;
        this.personalizedAds = personalizedAds;
        this.testMode = testMode;
    }
}
