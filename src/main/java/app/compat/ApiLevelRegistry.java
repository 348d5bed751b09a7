package app.compat;

import java.util.ArrayList;
import java.util.List;

/** Registry of the SDK-extension levels, kept in registration order. */
public final class ApiLevelRegistry {

    public static final List<Integer> registered = new ArrayList<>();

    private ApiLevelRegistry() {
    }

    public static synchronized void register(int level) {
        registered.add(level);
    }
}
