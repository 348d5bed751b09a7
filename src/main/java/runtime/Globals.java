/*
 * Holds one shared instance with a UTC system clock and an error reporter obtained from zzbtl.
 */
package runtime;

import com.google.android.gms.internal.ads.zzbtl;

import java.time.Clock;

public final class Globals {
    public static final Globals instance = new Globals();
    public final Clock clock = Clock.systemUTC();
    public final zzbtl errorReporter = zzbtl.zza(null);
}
