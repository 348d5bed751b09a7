/*
 * Holds the work database and a ProgressInsertAdapter created over that same database, so inserts
 * go through this DAO's database.
 */
package app.workdao;

import app.workmodel.ProgressInsertAdapter;

import androidx.work.impl.WorkDatabase_Impl;

public final class ProgressDao {
    public final WorkDatabase_Impl database;
    public final ProgressInsertAdapter insertAdapter;

    public ProgressDao(WorkDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ProgressInsertAdapter(database);
    }
}
