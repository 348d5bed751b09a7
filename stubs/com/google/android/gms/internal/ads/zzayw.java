// Stand-in for the ads content monitor: zzd() starts it.
package com.google.android.gms.internal.ads;

public class zzayw {

    public boolean started;

    public void zzd() {
        this.started = true;
    }
}
