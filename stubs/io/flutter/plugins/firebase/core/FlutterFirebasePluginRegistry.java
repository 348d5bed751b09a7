// Stand-in for the plugin registry: each registered plugin gives its constants for an app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class FlutterFirebasePluginRegistry {
    public static final Map<String, Function<a5.FirebaseApp, Map<String, Object>>> plugins = new HashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(a5.FirebaseApp app) {
        Map<String, Object> constants = new HashMap<>();
        try {
            synchronized (plugins) {
                for (Map.Entry<String, Function<a5.FirebaseApp, Map<String, Object>>> plugin : plugins.entrySet()) {
                    // Runs plugins synchronously here; the real registry awaits each plugin's task
                    // on a background executor.
                    constants.put(plugin.getKey(), plugin.getValue().apply(app));
                }
            }
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(constants);
    }
}
