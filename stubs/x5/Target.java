// Stand-in for a shrunk query target: filters, order by, path, collection group, limit, bounds (startAt, endAt).
package x5;

import java.util.List;

public class Target {
    public final List<Object> filters;
    public final List<Object> orderBys;
    public final A5.ResourcePath path;
    public final String collectionGroup;
    public final long limit;
    public final Bound startAt;
    public final Bound endAt;

    public Target(A5.ResourcePath path, String collectionGroup, List<Object> filters, List<Object> orderBys, long limit, Bound startAt, Bound endAt) {
        this.filters = filters;
        this.orderBys = orderBys;
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
