/*
 * Wraps one DatabaseWrapper and returns that same instance from writableDatabase on every call. It
 * does no opening of its own.
 */
package roomdb;

import sqlite.DatabaseWrapper;

public final class RoomOpenHelper {

    public final DatabaseWrapper database;

    public RoomOpenHelper(DatabaseWrapper database) {
        this.database = database;
    }

    public DatabaseWrapper writableDatabase() {
        return this.database;
    }
}
