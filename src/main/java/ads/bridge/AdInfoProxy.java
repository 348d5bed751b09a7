/*
 * Calls the remote ad info interface through the binder given at construction. Each getter sends a
 * request built by zza under its own call code, reads one string from the reply, and then recycles
 * the reply parcel.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxn;

public final class AdInfoProxy extends zzaxn implements AdInfoInterface {
    @Override
    public final String getAdSource() throws RemoteException {
        Parcel zzcZ = zzcZ(2, zza());
        String readString = zzcZ.readString();
        zzcZ.recycle();
        return readString;
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        // Code 1 asks for the unit ID, while getAdSource above uses code 2.
        Parcel zzcZ = zzcZ(1, zza());
        String readString = zzcZ.readString();
        zzcZ.recycle();
        return readString;
    }

    public AdInfoProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
