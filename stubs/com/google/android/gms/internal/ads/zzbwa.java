// Stand-in for a remote ad callback: records the error code, or fails with the given RemoteException.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbwa {

    public RemoteException failure;
    public Integer errorCode;

    public void zze(int errorCode) throws RemoteException {
        if (this.failure != null) {
            throw this.failure;
        }
        this.errorCode = errorCode;
    }
}
