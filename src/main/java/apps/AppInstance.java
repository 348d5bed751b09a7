package apps;

import java.util.HashMap;

// A named app instance, registered by name until deleted.
public final class AppInstance {
    private static final HashMap<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;
    public boolean deleted;

    public AppInstance(String name) {
        this.name = name;
        synchronized (INSTANCES) {
            INSTANCES.put(name, this);
        }
    }

    public static AppInstance getInstance(String name) {
        synchronized (INSTANCES) {
            AppInstance app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("App " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void delete() {
        if (this.deleted) {
            throw new IllegalStateException("App " + this.name + " was deleted");
        }
        this.deleted = true;
    }
}
