// Stand-in for the app-instance registry: named apps with their Context (applicationContext), name and options (API key in options.apiKey).
package a5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    public final Context applicationContext;
    public final String name;
    public final Options options;
    private boolean deleted;

    public FirebaseApp(Context context, String name, Options options) {
        this.applicationContext = context;
        this.name = name;
        this.options = options;
    }

    /**
     * Unlike Firebase, which rejects a name already in use, this replaces the registered app.
     */
    public static FirebaseApp initialize(Context context, String name, String apiKey) {
        FirebaseApp app = new FirebaseApp(context, name, new Options(apiKey));
        synchronized (APPS) {
            APPS.put(name, app);
        }
        return app;
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("App with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (this.deleted) {
            throw new IllegalStateException("App was deleted");
        }
    }

    /**
     * Unlike Firebase, a second delete() throws here, and the app stays registered.
     */
    public void delete() {
        checkNotDeleted();
        this.deleted = true;
    }

    public static final class Options {
        public final String apiKey;

        public Options(String apiKey) {
            this.apiKey = apiKey;
        }
    }

    public Boolean dataCollectionEnabled = Boolean.TRUE;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public Boolean isDataCollectionEnabled() {
        checkNotDeleted();
        return this.dataCollectionEnabled;
    }

    public <T> T get(Class<T> type) {
        checkNotDeleted();
        return type.cast(this.components.get(type));
    }
}
