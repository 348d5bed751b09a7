package app.collect;

import java.util.Map;
import java.util.function.Supplier;

/** A list multimap over a given key map; factory makes each key's value list. */
public final class CustomListMultimap {
    public final Map map;
    public Supplier factory;

    public CustomListMultimap(Map map) {
        this.map = map;
    }
}
