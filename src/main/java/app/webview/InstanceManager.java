/*
 * Gives each host-created instance the next id from a counter that starts at 0. The instance is
 * stored strongly, weakly, and in a reverse map from its weak reference to its id. The weak
 * references are registered on referenceQueue, so cleared ones can be found later. A release task,
 * a DispatchRunnable built with 15, is posted on the handler at construction. getIdentifier scans
 * the weak map linearly.
 */
package app.webview;

import android.os.Handler;
import app.dispatch.DispatchRunnable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

// Instances by id: strong ones, weak ones and the ids of weak references the GC may clear.
public final class InstanceManager {

    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<WeakReference<Object>, Long> identifiersByReference = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final FinalizationListener finalizationListener;
    public final Handler handler;
    public final long cleanupIntervalMs;
    public Runnable releaseTask;
    public boolean stopped;
    private long nextIdentifier;

    public InstanceManager(FinalizationListener finalizationListener, Handler handler, long cleanupIntervalMs) {
        this.finalizationListener = finalizationListener;
        this.handler = handler;
        this.cleanupIntervalMs = cleanupIntervalMs;
        this.releaseTask = new DispatchRunnable(this, 15);
        // The first cleanup runs cleanupIntervalMs after construction.
        handler.postDelayed(this.releaseTask, cleanupIntervalMs);
    }

    public long addHostCreatedInstance(Object instance) {
        // Post-increment means the first instance gets 0, the next gets 1, and ids are not reused.
        long identifier = this.nextIdentifier++;
        WeakReference<Object> reference = new WeakReference<>(instance, this.referenceQueue);
        this.identifiersByReference.put(reference, identifier);
        this.weakInstances.put(identifier, reference);
        // The strong entry keeps the instance reachable, so its weak reference is not cleared
        // while the entry stays.
        this.strongInstances.put(identifier, instance);
        return identifier;
    }

    public Long getIdentifier(Object instance) {
        for (Map.Entry<Long, WeakReference<Object>> entry : this.weakInstances.entrySet()) {
            if (entry.getValue().get() == instance) {
                return entry.getKey();
            }
        }
        return null;
    }
}
