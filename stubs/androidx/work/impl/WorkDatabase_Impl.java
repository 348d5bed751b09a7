// Stand-in for the work scheduler's generated database: SQLite tables for work specs and their progress.
package androidx.work.impl;

import app.workdao.ProgressDao;
import app.workdao.WorkSpecDao;

import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkSpec (id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkProgress (work_spec_id TEXT PRIMARY KEY, progress TEXT)");
    }

    @Override
    public WorkSpecDao n() {
        return new WorkSpecDao(this);
    }

    @Override
    public ProgressDao m() {
        return new ProgressDao(this);
    }
}
