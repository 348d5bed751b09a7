/*
 * Holds fetch state flags, a lock and a zzayw reference. isFetching and isCached return the plain
 * flag fields as they stand, without taking the lock.
 */
package adsutil;

import com.google.android.gms.internal.ads.zzayw;

public final class ContentFetcher {

    public final Object lock = new Object();
    public boolean enabled;
    public boolean fetching;
    public boolean cached;
    public zzayw monitor;

    public boolean isFetching() {
        return this.fetching;
    }

    public boolean isCached() {
        return this.cached;
    }
}
