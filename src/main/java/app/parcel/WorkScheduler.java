/*
 * Keeps config records by app id and a per-app map of user property values. setProperty creates an
 * app's map on first use and overwrites an existing name; clearProperty does nothing for an app
 * that has no map.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Keeps the known apps and their user properties, and runs queued tasks in order.
public final class WorkScheduler extends HostComponent {
    /**
     * Not created here, so processPending needs it set first.
     */
    public List<Runnable> pendingTasks;
    public final Map<String, ConfigRecord> apps = new HashMap<>();
    public final Map<String, Map<String, Object>> properties = new HashMap<>();

    public WorkScheduler(AdsManager host) {
        super(host);
    }

    public StateStore getExecutor() {
        return this.host.worker;
    }

    public ConfigRecord getApp(String appId) {
        return this.apps.get(appId);
    }

    public void setProperty(UploadRequest request, ConfigRecord app) {
        // Setting "level" to 3 and then 5 for app "a" leaves {a={level=5}}.
        this.properties.computeIfAbsent(app.appId, id -> new HashMap<>()).put(request.attribute.name, request.attribute.getValue());
    }

    public void clearProperty(UploadRequest request, ConfigRecord app) {
        Map<String, Object> appProperties = this.properties.get(app.appId);
        if (appProperties != null) {
            appProperties.remove(request.attribute.name);
        }
    }

    public void processPending() {
        // Copying and clearing first means tasks added during the drain wait for the next call
        // instead of running in this pass or breaking the iteration.
        List<Runnable> tasks = new ArrayList<>(this.pendingTasks);
        this.pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
