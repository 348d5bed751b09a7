/*
 * Singleton whose flags field is the same zzbbw object that ClientSettings.instance holds.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzbbw;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final zzbbw flags = ClientSettings.instance.settings;
}
