// Stand-in for the ads SDK's binder stub base: incoming transactions are handed to zzdD.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzaxo extends Binder implements IInterface {
    public zzaxo(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean zzdD(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return zzdD(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }
}
