package ads;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectHandle;

public final class AdsClient {
    private static AdsClient instance;
    public final Object lock = new Object();
    public Service service;

    public static synchronized AdsClient getInstance() {
        if (instance == null) {
            instance = new AdsClient();
        }
        return instance;
    }

    public void ensureService(Context context) {
        if (this.service == null) {
            this.service = new LocalService(context);
        }
    }

    /** The ads service calls the client makes; names are the service's own. */
    public interface Service {
        void zzn(ObjectHandle context, String identifier) throws RemoteException;

        void zzq(float volume) throws RemoteException;

        void zzi() throws RemoteException;

        void zzp(boolean muted) throws RemoteException;
    }

    /** Stand-in for the ads service process: keeps what it was asked. */
    public static final class LocalService implements Service {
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
}
