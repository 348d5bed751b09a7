// Stand-in for a shrunk bundled query: the target and limit type.
package w5;

public class BundledQuery {
    public final x5.Target target;
    public final int limitType;

    public BundledQuery(x5.Target target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
