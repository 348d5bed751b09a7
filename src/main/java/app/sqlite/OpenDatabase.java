/*
 * An open SQLiteDatabase with its id and file path; close closes the underlying database.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class OpenDatabase {
    public final int id;
    public final String path;
    public final SQLiteDatabase sqlite;

    public OpenDatabase(int id, String path, SQLiteDatabase sqlite) {
        this.id = id;
        this.path = path;
        this.sqlite = sqlite;
    }

    public void close() {
        this.sqlite.close();
    }
}
