/*
 * Registry of one instance per exact Class key; later puts replace earlier ones.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public class Container {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public <T> Container put(Class<T> type, T instance) {
        this.instances.put(type, instance);
        return this;
    }

    public <T> T get(Class<T> type) {
        // An absent key yields null, since Class.cast passes null through.
        return type.cast(this.instances.get(type));
    }
}
