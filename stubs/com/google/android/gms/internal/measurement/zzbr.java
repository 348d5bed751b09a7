// Stand-in for the install referrer service interface: answers a request bundle with a reply bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzbr {
    Bundle zze(Bundle request) throws RemoteException;
}
