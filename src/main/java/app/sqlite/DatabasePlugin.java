/*
 * Tracks open databases by id; closeDatabase closes one and removes it from the map.
 */
package app.sqlite;

import java.util.HashMap;
import java.util.Map;

public final class DatabasePlugin {
    public static final Object databaseLock = new Object();
    public static int logLevel;
    public static String databasePath;
    public final Map<Integer, OpenDatabase> databases = new HashMap<>();

    public static void closeDatabase(DatabasePlugin plugin, OpenDatabase database) {
        // The field is static, so it holds the path of the database closed last across all plugin
        // instances.
        databasePath = database.path;
        database.close();
        // Removal comes after close, so if close throws the entry stays in the map.
        plugin.databases.remove(database.id);
    }
}
