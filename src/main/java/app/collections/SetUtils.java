package app.collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {

    private SetUtils() {
    }

    /** An unmodifiable set of the given items, in their order, without duplicates. */
    public static <T> Set<T> setOf(T[] items) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(items)));
    }
}
