// Stand-in for the ads SDK's native ad view delegate proxy: turns a delegate binder into a delegate.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbfm implements zzbfn {
    public final IBinder binder;

    private zzbfm(IBinder binder) {
        this.binder = binder;
    }

    public static zzbfn zzdy(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return binder instanceof zzbfn ? (zzbfn) binder : new zzbfm(binder);
    }
}
