/*
 * A base component bound to an owner; verify() throws when the owner passed in was null.
 */
package base;

public abstract class Component extends app.base.BoundComponent {
    public final Object owner;

    public Component(Object owner) {
        super(owner);
        this.owner = owner;
    }

    public void verify() {
        if (this.owner == null) {
            throw new IllegalStateException("Component has no owner");
        }
    }
}
