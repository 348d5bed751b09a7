/*
 * Caches one database instance per app name in a static map keyed by instance and valued by name,
 * guarded by locking that map. getFirestore returns the matching cached instance or creates and
 * caches a new one; destroyInstance drops an instance, so the next lookup for that name builds a
 * fresh one.
 */
package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

// Database plugin: one cached database instance per app name, and the plugin's listeners.
public final class FirestorePlugin {
    public static final HashMap<FirebaseFirestore, String> instances = new HashMap<>();

    public final HashMap<String, Object> listeners = new HashMap<>();

    public static FirebaseFirestore getFirestore(AppConfig app) {
        synchronized (instances) {
            // Keys are instances, so finding a name means scanning every entry while holding the
            // lock.
            for (Map.Entry<FirebaseFirestore, String> entry : instances.entrySet()) {
                if (entry.getValue().equals(app.name)) {
                    return entry.getKey();
                }
            }
            FirebaseFirestore firestore = new FirebaseFirestore(null, "(default)", app.name);
            instances.put(firestore, app.name);
            return firestore;
        }
    }

    public static void destroyInstance(FirebaseFirestore firestore) {
        synchronized (instances) {
            instances.remove(firestore);
        }
    }

    /**
     * Clears only this plugin's listeners; cached instances stay in the static map.
     */
    public void removeListeners() {
        this.listeners.clear();
    }
}
