/*
 * Receives binder calls for the delegate callback. Code 1 and a direct notifyEvent call both reach
 * throw null, which raises a NullPointerException. Other codes return false.
 */
package ads.bridge;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaxo;

public final class DelegateCallbackStub extends zzaxo implements DelegateCallback {
    @Override
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        throw null;
    }

    @Override
    public final void notifyEvent() {
        throw null;
    }

    public DelegateCallbackStub(String descriptor) {
        super(descriptor);
    }
}
