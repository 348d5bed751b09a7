/*
 * A callback object that keeps a reference to one component.
 */
package callbacks;

public final class ComponentCallback {
    public final Object component;

    public ComponentCallback(Object component) {
        this.component = component;
    }
}
