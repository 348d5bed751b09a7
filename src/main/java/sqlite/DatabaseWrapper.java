/*
 * A thin wrapper that forwards queries and transaction calls to one SQLiteDatabase.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import query.SimpleQuery;

public final class DatabaseWrapper {

    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(SimpleQuery query) {
        // No bind arguments are passed, so the SQL must be complete as it stands.
        return this.database.rawQuery(query.sql, null);
    }

    /**
     * Each beginTransaction needs a matching endTransaction. Changes commit only if
     * setTransactionSuccessful is called between the two.
     */
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }
}
