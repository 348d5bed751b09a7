// Stand-in for a shrunk filterable manifest: filter() keeps only the given stream keys.
package l3;

import java.util.List;

public interface FilterableManifest {
    Object filter(List<?> streamKeys);
}
