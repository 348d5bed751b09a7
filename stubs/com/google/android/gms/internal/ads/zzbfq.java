// Stand-in for the ads SDK's native ad view delegate creator interface.
package com.google.android.gms.internal.ads;

import ads.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.RemoteException;

public interface zzbfq {
    IBinder zze(ObjectWrapper context, ObjectWrapper adView, ObjectWrapper container, int version) throws RemoteException;
}
