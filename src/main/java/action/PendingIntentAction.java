/*
 * Parcelable action pairing a PendingIntent with an enabled flag, both fixed at construction.
 */
package action;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class PendingIntentAction extends PendingAction {
    public static final Parcelable.Creator<PendingIntentAction> CREATOR = new ParcelCreator(11);
    public final PendingIntent pendingIntent;
    public final boolean enabled;

    public PendingIntentAction(PendingIntent pendingIntent, boolean enabled) {
        this.pendingIntent = pendingIntent;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.pendingIntent, flags);
        // The flag is written after the intent as 1 for true and 0 for false, so a reader must
        // take the parcelable first and then this int.
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
