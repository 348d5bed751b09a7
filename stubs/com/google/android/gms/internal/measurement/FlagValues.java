// Stand-in for the measurement library's flag storage: flag values by "class.accessor" key.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagValues {
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private FlagValues() {
    }

    static boolean on(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    static long number(String key) {
        Object value = values.get(key);
        return value == null ? 0L : ((Number) value).longValue();
    }
}
