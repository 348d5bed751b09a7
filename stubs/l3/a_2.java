// Stand-in for a shrunk filterable manifest: a() keeps only the given stream keys.
package l3;

import java.util.List;

public interface a_2 {
    Object a(List<?> streamKeys);
}
