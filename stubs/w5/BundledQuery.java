// Stand-in for a shrunk bundled query: the target and limit type.
package w5;

public class BundledQuery {
    public final x5.C_2 target;
    public final int limitType;

    public BundledQuery(x5.C_2 target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
