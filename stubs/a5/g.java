// Stand-in for the app-instance registry: named apps with their Context (a), name (b) and options (c, API key in c.a).
package a5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final Map<String, g> APPS = new HashMap<>();

    public final Context a;
    public final String b;
    public final Options c;
    private boolean deleted;

    public g(Context context, String name, Options options) {
        this.a = context;
        this.b = name;
        this.c = options;
    }

    public static g initialize(Context context, String name, String apiKey) {
        g app = new g(context, name, new Options(apiKey));
        synchronized (APPS) {
            APPS.put(name, app);
        }
        return app;
    }

    public static g f(String name) {
        synchronized (APPS) {
            g app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("App with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void a() {
        if (this.deleted) {
            throw new IllegalStateException("App was deleted");
        }
    }

    public void delete() {
        a();
        this.deleted = true;
    }

    public static final class Options {
        public final String a;

        public Options(String apiKey) {
            this.a = apiKey;
        }
    }

    public Boolean dataCollectionEnabled = Boolean.TRUE;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public Boolean k() {
        a();
        return this.dataCollectionEnabled;
    }

    public <T> T c(Class<T> type) {
        a();
        return type.cast(this.components.get(type));
    }
}
