// Stand-in for the work scheduler's database: a transactional database handing out its DAOs.
package androidx.work.impl;

import app.db.TransactionalDatabase;
import app.workdao.ProgressDao;
import app.workdao.WorkSpecDao;

import android.database.sqlite.SQLiteDatabase;

public abstract class WorkDatabase extends TransactionalDatabase {
    public WorkDatabase(SQLiteDatabase db) {
        super(db);
    }

    public abstract WorkSpecDao workSpecDao();

    public abstract ProgressDao workProgressDao();

    public void h() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }
}
