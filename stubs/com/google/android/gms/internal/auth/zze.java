// Stand-in for a shrunk auth-service binder proxy: zzd sends a token and extras over the binder and reads a Bundle back.
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zze {
    public static final int CLEAR_TOKEN = 2;

    private final IBinder binder;

    private zze(IBinder binder) {
        this.binder = binder;
    }

    public static zze zzb(IBinder binder) {
        return new zze(binder);
    }

    public Bundle zzd(String token, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(token);
            data.writeBundle(extras);
            this.binder.transact(CLEAR_TOKEN, data, reply, 0);
            reply.readException();
            return reply.readBundle(zze.class.getClassLoader());
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
