/*
 * A service interface with one call that takes a RequestParcel and may throw RemoteException.
 */
package ads;

import android.os.RemoteException;

public interface AdLoaderService {
    void zzg(RequestParcel request) throws RemoteException;
}
