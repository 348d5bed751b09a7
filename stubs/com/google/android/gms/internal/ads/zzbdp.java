// Stand-in for an ads flag: zze() answers the value it holds; zzb is the content-fetch flag.
package com.google.android.gms.internal.ads;

public class zzbdp {

    public static final zzbdp zzb = new zzbdp(Boolean.TRUE);

    public Object value;

    public zzbdp(Object value) {
        this.value = value;
    }

    public Object zze() {
        return this.value;
    }
}
