/*
 * Wraps an SQLiteDatabase, forwarding transaction calls unchanged and checking access against a
 * suspending transaction.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class TransactionalDatabase {
    public final SQLiteDatabase db;
    public Object suspendingTransactionId;

    public TransactionalDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void assertNotSuspendingTransaction() {
        // Throws only outside a database transaction while a suspending transaction id is set;
        // inside a transaction, or with no id, it returns quietly.
        if (!this.db.inTransaction() && this.suspendingTransactionId != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public void beginTransaction() {
        this.db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.db.endTransaction();
    }
}
