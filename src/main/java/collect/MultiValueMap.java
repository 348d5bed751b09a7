/*
 * One key maps to many values, and values are read back as read-only copies.
 */
package collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Keys in insertion order, each with its values in insertion order.
public final class MultiValueMap {
    private final LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();

    public void put(String key, String value) {
        this.map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public ReadOnlyList<String> valuesFor(String key) {
        List<String> values = this.map.get(key);
        // An absent key yields an empty list, never null; present values are copied, so the result
        // does not track later puts.
        return values == null ? ReadOnlyList.empty() : new ReadOnlyList<>(values);
    }

    public ReadOnlyList<String> keySet() {
        return new ReadOnlyList<>(this.map.keySet());
    }
}
