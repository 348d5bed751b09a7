package app.parcel;

import android.os.RemoteException;

/**
 * Receives a ListHolder of batches; its method may throw RemoteException.
 */
public interface BatchesCallback {
    void onBatches(ListHolder batches) throws RemoteException;
}
