/*
 * Each constructed instance adds itself to one static set that keeps it referenced.
 */
package app.webview;

import java.util.HashSet;

public final class InstanceRegistry {

    public static final HashSet instances;

    static {
        instances = new HashSet();
    }

    public InstanceRegistry() {
        instances.add(this);
    }
}
