// Stand-in for the measurement result receiver interface: takes one result bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcy {
    void zze(Bundle result) throws RemoteException;
}
