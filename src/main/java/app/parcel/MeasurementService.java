/*
 * Remote service calls for upload batches, trigger URIs, bundling an event into bytes and reading
 * properties. Each call may throw RemoteException, which callers must handle.
 */
package app.parcel;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends ScreenService {
    void getUploadBatches(ConfigRecord config, BatchFilter filter, UploadBatchesCallback callback) throws RemoteException;

    void requestTriggerUris(ConfigRecord config, Bundle params, TriggerUrisCallback callback) throws RemoteException;

    byte[] bundleEvent(AnalyticsEvent event, String appId) throws RemoteException;

    List<Bundle> getProperties(String origin, String name, ConfigRecord config) throws RemoteException;
}
