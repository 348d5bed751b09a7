/*
 * Receives binder calls for the click-listener interface and turns call code 1 into a click on the
 * wrapped listener. Any other code is left unhandled by returning false.
 */
package ads.bridge;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaxo;

public final class AdClickListenerProxy extends zzaxo implements ClickCallback {
    public final ClickListener clickListener;

    public AdClickListenerProxy(ClickListener clickListener2) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.clickListener = clickListener2;
    }

    @Override
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        onClicked();
        // Writes the no-exception header so the caller reads a normal reply.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onClicked() {
        this.clickListener.onAdClicked();
    }
}
