/*
 * Holds the NameResolver that this callback targets.
 */
package transport;

public final class ResolverCallback {

    public final NameResolver target;

    public ResolverCallback(NameResolver target) {
        this.target = target;
    }
}
