/*
 * Passes the key and the value's decimal string to the builder's zzb.
 */
package metrics;

import com.google.android.gms.internal.ads.zzdqq;

public final class MetricsReporter {
    public static void report(zzdqq builder, String key, long value) {
        builder.zzb(key, Long.toString(value));
    }
}
