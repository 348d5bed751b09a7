// Stand-in for the ads SDK's executors: zzf runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbza {
    public static final Executor zzf = Runnable::run;
}
