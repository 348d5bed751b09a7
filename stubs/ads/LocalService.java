// Stand-in for the ads service process: keeps what it was asked.
package ads;

import android.content.Context;

import wrapper.ObjectHandle;

public final class LocalService implements AdsClient.Service {
    public final Context context;
    public String debugMenuIdentifier;
    public float appVolume = 1.0f;
    public boolean appMuted;
    public boolean mediationInitializationDisabled;

    public LocalService(Context context) {
        this.context = context;
    }

    @Override
    public void zzn(ObjectHandle context, String identifier) {
        this.debugMenuIdentifier = identifier;
    }

    @Override
    public void zzq(float volume) {
        this.appVolume = volume;
    }

    @Override
    public void zzi() {
        this.mediationInitializationDisabled = true;
    }

    @Override
    public void zzp(boolean muted) {
        this.appMuted = muted;
    }
}
