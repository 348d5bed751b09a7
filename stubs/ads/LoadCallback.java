// Stand-in for the remote ad-load callback: records the error codes it is told, or fails with the given RemoteException.
package ads;

import android.os.RemoteException;

public class LoadCallback {

    public RemoteException failure;
    public Integer errorCode;

    public void zze(int errorCode) throws RemoteException {
        if (this.failure != null) {
            throw this.failure;
        }
        this.errorCode = errorCode;
    }
}
