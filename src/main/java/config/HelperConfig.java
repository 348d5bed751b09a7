/*
 * An immutable bundle of a context, a name, a callback and a boolean flag, all fixed at
 * construction.
 */
package config;

public final class HelperConfig {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean flag;

    public HelperConfig(Object context, Object name, Object callback, boolean flag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.flag = flag;
    }
}
