// Stand-in for the remote ads initialization listener: records the adapter statuses, or fails with the given RemoteException.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public class zzble {

    public RemoteException failure;
    public List<?> statuses;

    public void zzb(List<?> statuses) throws RemoteException {
        if (this.failure != null) {
            throw this.failure;
        }
        this.statuses = statuses;
    }
}
