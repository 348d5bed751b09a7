/*
 * Copies a string set stored in SharedPreferences into an in-memory set guarded by a lock.
 */
package app.signals;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class IdRegistry {
    public final Object lock = new Object();
    public final Set<String> ids = new HashSet<>();
    public final SharedPreferences prefs;
    public final String key;

    public IdRegistry(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void refresh() {
        // Read outside the lock; if the key is absent the result is an empty set, so refresh then
        // empties the registry.
        Set<String> stored = this.prefs.getStringSet(this.key, Collections.emptySet());
        synchronized (this.lock) {
            // Clearing and refilling under one lock means a reader holding that lock never sees a
            // half-replaced set.
            this.ids.clear();
            this.ids.addAll(stored);
        }
    }
}
