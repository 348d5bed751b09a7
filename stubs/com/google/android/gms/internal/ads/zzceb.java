// Stand-in for the ad SDK's ad web view: counts the refresh pokes it gets.
package com.google.android.gms.internal.ads;

public class zzceb {
    public int refreshes;

    public void zzaa() {
        this.refreshes++;
    }
}
