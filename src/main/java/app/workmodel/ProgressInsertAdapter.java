/*
 * Writes a ProgressEntry into the WorkProgress table, storing progress as the JSON text that
 * WorkData.toString produces.
 */
package app.workmodel;

import app.db.TransactionalDatabase;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class ProgressInsertAdapter {
    public final TransactionalDatabase database;

    public ProgressInsertAdapter(TransactionalDatabase database) {
        this.database = database;
    }

    public void insert(ProgressEntry entry) {
        ContentValues values = new ContentValues();
        values.put("work_spec_id", entry.workSpecId);
        values.put("progress", entry.progress.toString());
        // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the old row instead
        // of failing the insert.
        this.database.db.insertWithOnConflict("WorkProgress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
