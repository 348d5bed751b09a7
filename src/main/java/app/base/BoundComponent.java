/*
 * Abstract base keeping one hub object, fixed at construction for subclasses.
 */
package app.base;

public abstract class BoundComponent {
    public final Object hub;

    public BoundComponent(Object hub) {
        this.hub = hub;
    }
}
