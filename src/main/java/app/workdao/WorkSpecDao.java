/*
 * Reads WorkSpec rows by raw SQL on the wrapped database. findById returns the row's state as a
 * WorkSpecEntry, or null when no row has that id, and the cursor is closed on either path.
 */
package app.workdao;

import app.db.TransactionalDatabase;
import app.workmodel.WorkSpecEntry;

import android.database.Cursor;

public final class WorkSpecDao {
    public final TransactionalDatabase database;

    public WorkSpecDao(TransactionalDatabase database) {
        this.database = database;
    }

    public WorkSpecEntry findById(String id) {
        try (Cursor cursor = this.database.db.rawQuery("SELECT state FROM WorkSpec WHERE id=?", new String[]{id})) {
            return cursor.moveToFirst() ? new WorkSpecEntry(id, cursor.getInt(0)) : null;
        }
    }
}
