/*
 * Process-wide singleton holding the ads Service. ensureService creates a LocalService lazily on
 * its first call and reuses it on later calls.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectHandle;

public final class AdsClient {
    private static AdsClient instance;
    public final Object lock = new Object();
    public Service service;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized AdsClient getInstance() {
        if (instance == null) {
            instance = new AdsClient();
        }
        return instance;
    }

    public void ensureService(Context context) {
        // A service that is already set is kept, including one assigned directly to the public
        // field.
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
}
