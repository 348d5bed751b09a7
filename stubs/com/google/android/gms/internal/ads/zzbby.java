// Stand-in for the ads SDK's flag registry: the flag keys, and the context the flags were set up for.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbby {
    public static final zzbbp zzkH = new zzbbp("native_ad_view_delegate_remote", Boolean.FALSE);
    public static final zzbbp zzlg = new zzbbp("init_on_bg_thread", Boolean.FALSE);
    public static final zzbbp zzlx = new zzbbp("overlay_keep_session_id", Boolean.FALSE);
    public static Context context;

    public static synchronized void zza(Context context) {
        zzbby.context = context;
    }
}
