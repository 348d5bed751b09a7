/*
 * Declares two remote string getters, each able to fail with RemoteException.
 */
package ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdInfoInterface extends IInterface {
    String getAdSource() throws RemoteException;

    String getAdUnitId() throws RemoteException;
}
