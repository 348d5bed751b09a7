/*
 * Passes the received batch list to a thread waiting on the shared AtomicReference by storing it
 * and calling notifyAll while holding the reference's lock.
 */
package app.parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback implements BatchesCallback {
    public final ServiceClient client;
    public final AtomicReference<Object> result;

    public UploadBatchesCallback(ServiceClient client, AtomicReference result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onBatches(ListHolder batches) {
        synchronized (this.result) {
            // Stores batches.items itself, not a copy.
            this.result.set(batches.items);
            this.result.notifyAll();
        }
    }
}
