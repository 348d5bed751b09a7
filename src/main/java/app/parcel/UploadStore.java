/*
 * Upload part holding the SQLite database: initialize registers the part and then opens or creates
 * the file, and prepare adds the trigger_uris table. prepare needs initialize first, since
 * database is null until then.
 */
package app.parcel;

import android.database.sqlite.SQLiteDatabase;

// The upload database: a file of the app, so its rows last from one launch to the next.
public final class UploadStore extends UploadPart {

    public final AdsManager host;
    public SQLiteDatabase database;

    public UploadStore(UploadController controller) {
        super(controller);
        this.host = controller.host;
    }

    @Override
    public void initialize() {
        // The base call comes first so a second initialize throws before the database is reopened.
        super.initialize();
        // Mode 0 is Context.MODE_PRIVATE.
        this.database = this.host.context.openOrCreateDatabase("upload_store.db", 0, null);
    }

    public void prepare() {
        // IF NOT EXISTS lets prepare run on each launch without failing on an existing table.
        this.database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
    }

    public void checkOnWorker() {
        this.host.worker.checkOnWorker();
    }

    public void checkReady() {
        UploadController.ensureInitialized(this);
    }

    public boolean hasDatabase() {
        // False before initialize and after the database is closed.
        return this.database != null && this.database.isOpen();
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }
}
