/*
 * Hands trigger URIs to a thread waiting on the shared AtomicReference: it stores the list and
 * wakes every waiter under the reference's monitor.
 */
package app.parcel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallback {
    public final AtomicReference<Object> result;

    public TriggerUrisCallback(AtomicReference result) {
        this.result = result;
    }

    public void onTriggerUris(List<?> uris) {
        synchronized (this.result) {
            this.result.set(uris);
            this.result.notifyAll();
        }
    }
}
