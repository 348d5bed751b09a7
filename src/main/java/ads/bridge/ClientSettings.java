/*
 * Singleton owning the one zzbbw instance that AdsFlags and ClientFlags also reference.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzbbw;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final zzbbw settings = new zzbbw();
}
