/*
 * detach clears the listeners and may run only once; a second call throws IllegalStateException,
 * and the shared static handlers map is left untouched.
 */
package bridge;

import java.util.ArrayList;
import java.util.HashMap;

// Listeners of one plugin; handlers is shared by all plugins.
public final class ListenerRegistry {
    public static final HashMap<String, Object> handlers = new HashMap<>();

    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean detached;

    public void detach() {
        if (this.detached) {
            throw new IllegalStateException("Listeners already detached");
        }
        this.listeners.clear();
        this.detached = true;
    }
}
