/*
 * A static list shared across the process; copy-on-write lets iterators see a snapshot while
 * others add.
 */
package app.parcel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List flags = new CopyOnWriteArrayList<>();
}
