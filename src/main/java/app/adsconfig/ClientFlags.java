/*
 * Singleton whose flagStore is the same zzbbw object as ClientSettings.instance.settings, so a
 * change made through either one is seen by both.
 */
package app.adsconfig;

import ads.bridge.ClientSettings;

import com.google.android.gms.internal.ads.zzbbw;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final zzbbw flagStore = ClientSettings.instance.settings;
}
