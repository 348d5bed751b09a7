/*
 * Builds the local store's database file name and deletes that database through the Android
 * Context.
 */
package app.persistence;

import android.content.Context;

import app.store.StoreException;

/** The local store's database file, named by persistence key and database id. */
public final class PersistenceFiles {

    private PersistenceFiles() {
    }

    public static String databaseName(String databaseId, String persistenceKey) {
        // Parameters come id first, but the name puts the key first: ("db1", "main") gives
        // "store.main.db1".
        return "store." + persistenceKey + "." + databaseId;
    }

    public static void clear(Context context, String databaseId, String persistenceKey) throws StoreException {
        String name = databaseName(databaseId, persistenceKey);
        // A missing file is a no-op; only an existing file that deleteDatabase fails to remove
        // raises StoreException.
        if (context.getDatabasePath(name).exists() && !context.deleteDatabase(name)) {
            throw new StoreException("Failed to clear persistence " + name);
        }
    }
}
