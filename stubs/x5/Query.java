// Stand-in for a shrunk query: path, collection group, order by, filters, limit, limit type, bounds.
package x5;

import java.util.Collections;
import java.util.List;

public class Query {
    public static final List<Object> EMPTY_LIST = Collections.emptyList();

    public final A5.ResourcePath path;
    public final String collectionGroup;
    public final List<Object> orderBys;
    public final List<Object> filters;
    public final long limit;
    public final int limitType;
    public final Bound startAt;
    public final Bound endAt;

    public Query(A5.ResourcePath path, String collectionGroup, List<Object> orderBys, List<Object> filters, long limit, int limitType, Bound startAt, Bound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.orderBys = orderBys;
        this.filters = filters;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
