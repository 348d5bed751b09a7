// Stand-in for the work scheduler's generated database: SQLite tables for work specs and their progress.
package androidx.work.impl;

import app.workdao.ProgressDao;
import app.workdao.WorkSpecDao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates its tables directly in the constructor with CREATE TABLE IF NOT EXISTS, whereas Room's
 * generated class builds its full schema through its open-helper callback.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkSpec (id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkProgress (work_spec_id TEXT PRIMARY KEY, progress TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkTag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkName (name TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(name, work_spec_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS Preference (`key` TEXT NOT NULL PRIMARY KEY, long_value INTEGER)");
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public android.database.Cursor g(I1.RoomSQLiteQuery query) {
        return this.db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new android.database.sqlite.SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    @Override
    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao(this);
    }

    @Override
    public ProgressDao workProgressDao() {
        return new ProgressDao(this);
    }
}
