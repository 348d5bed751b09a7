package app.collect;

import java.util.Map;

/** Makes the key map of a multimap. */
public abstract class KeysBuilder {
    public abstract Map createMap();
}
