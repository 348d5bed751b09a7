/*
 * Builds multimap key maps as TreeMaps ordered by the stored comparator.
 */
package app.collect;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/** Keys kept sorted by the given comparator. */
public final class TreeKeysBuilder extends KeysBuilder {
    public final Comparator comparator;

    public TreeKeysBuilder(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public Map createMap() {
        // Each call returns a new empty map; a null comparator means natural key order.
        return new TreeMap(this.comparator);
    }
}
