package shared;

import java.util.HashMap;

// State shared by the core plugin: the app instances it has handed out, by name.
public final class CorePlugin {
    public static final HashMap<String, Object> instances = new HashMap<>();

    private CorePlugin() {
    }
}
