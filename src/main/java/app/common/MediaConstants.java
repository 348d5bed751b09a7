/*
 * Holds one shared, reusable UUID constant.
 */
package app.common;

import java.util.UUID;

public final class MediaConstants {
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);
}
