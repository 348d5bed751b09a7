// Stand-in for the ads SDK's delegate creator lookup: a creator binder is used as the creator, anything else gives none.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbfp {
    public static zzbfq zzb(IBinder binder) {
        return binder instanceof zzbfq ? (zzbfq) binder : null;
    }
}
