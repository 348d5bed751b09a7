package app.webview;

import android.os.Handler;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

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

    public InstanceManager(FinalizationListener finalizationListener, Handler handler, long cleanupIntervalMs) {
        this.finalizationListener = finalizationListener;
        this.handler = handler;
        this.cleanupIntervalMs = cleanupIntervalMs;
    }
}
