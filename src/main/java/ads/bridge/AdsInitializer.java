/*
 * Process-wide singleton that tracks ads initialization. onInitComplete merges the reported
 * adapter status into adapterStatus, sets initialized, clears initializing and drains
 * pendingCallbacks, all under lock, and then notifies each drained callback outside the lock.
 * Readers get copies of the map from getInitStatus. ensureLoaded must set the service before
 * initializeOnCurrentThread runs.
 */
package ads.bridge;

import android.content.Context;

import ads.RequestConfig;
import callbacks.InitCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdsInitializer {
    private static AdsInitializer instance;
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final List<InitCallback> pendingCallbacks = new ArrayList<>();
    public final Map<String, String> adapterStatus = new LinkedHashMap<>();
    public boolean initializing;
    public boolean initialized;
    public RequestConfig requestConfig = new RequestConfig(-1, -1);
    public AdsSettingService service;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public void ensureLoaded(Context context) {
        if (this.service == null) {
            this.service = new AdsSettingService();
        }
    }

    public Map<String, String> getInitStatus() {
        synchronized (this.lock) {
            return new LinkedHashMap<>(this.adapterStatus);
        }
    }

    /**
     * Throws NullPointerException if ensureLoaded has not yet set service.
     */
    public void initializeOnCurrentThread(Context context) {
        this.service.initialize();
    }

    public void onInitComplete(Map<String, String> status) {
        List<InitCallback> callbacks;
        synchronized (this.lock) {
            this.adapterStatus.putAll(status);
            this.initialized = true;
            this.initializing = false;
            // Copying and clearing under the lock means each waiting callback is notified once.
            // Running the callbacks after the lock is released means a slow callback does not
            // block other threads that need the lock.
            callbacks = new ArrayList<>(this.pendingCallbacks);
            this.pendingCallbacks.clear();
        }
        for (InitCallback callback : callbacks) {
            callback.onInitialized(getInitStatus());
        }
    }
}
