/*
 * An SQLite helper that keeps raw event rows and per-app default parameters, plus an in-memory
 * list of queued batches. It opens with a null database name, which SQLiteOpenHelper treats as an
 * in-memory database, so stored rows live only as long as that database. insertRawEvent adds rows;
 * backfillDefaultParams later writes a JSON string of parameters onto one app's rows inside a time
 * window; getQueuedBatches filters the queued list by app, type and count.
 */
package app.parcel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsStore extends SQLiteOpenHelper {
    public final AnalyticsService service;
    public final Object hub;
    /**
     * Every read of this list is made under synchronized on the list, so code that adds to it must
     * take the same lock.
     */
    public final List<QueuedBatch> queuedBatches = new ArrayList<>();

    public AnalyticsStore(AnalyticsService service) {
        // super must run before the fields are set, so the context is taken from service.hub
        // directly; a null factory means the default cursor factory, and the schema version is 1.
        super(service.hub.context, null, null, 1);
        this.service = service;
        this.hub = service.hub;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // app_id is the primary key, so this table holds at most one parameter row per app.
        db.execSQL("create table if not exists default_event_params (app_id text primary key, parameters blob not null)");
        // default_params is left null on insert and is written only by backfillDefaultParams.
        db.execSQL("create table if not exists raw_events (app_id text not null, name text not null, origin text, timestamp integer not null, default_params text)");
    }

    /**
     * Both create statements use if not exists, so an upgrade only adds missing tables and leaves
     * existing rows and columns as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public void checkOnWorkerThread() {
        this.service.worker().checkOnWorkerThread();
    }

    public void ensureInitialized() {
        this.service.checkStarted();
    }

    public List<QueuedBatch> getQueuedBatches(String appId, BatchFilter filter, int limit) {
        List<QueuedBatch> batches = new ArrayList<>();
        synchronized (this.queuedBatches) {
            for (QueuedBatch batch : this.queuedBatches) {
                // Keeps list order and stops adding once limit is reached, though it still walks
                // the rest, so a limit of 0 or less gives an empty list. The result is a new list,
                // so later changes to queuedBatches do not show in it.
                if (batches.size() < limit && batch.appId.equals(appId) && filter.accepts(batch.type.code)) {
                    batches.add(batch);
                }
            }
        }
        return batches;
    }

    public long queryLong(String sql, String[] args, long defaultValue) {
        try (Cursor cursor = getWritableDatabase().rawQuery(sql, args)) {
            // Returns the first column of the first row, or defaultValue when there is no row or
            // that value is SQL NULL; try-with-resources closes the cursor on every path.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : defaultValue;
        }
    }

    public void insertRawEvent(String appId, AnalyticsEvent event) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", event.name);
        values.put("origin", event.origin);
        values.put("timestamp", event.timestamp);
        // insertOrThrow throws SQLException when the insert fails, for example when a null event
        // name breaks the not null constraint; origin may be null.
        getWritableDatabase().insertOrThrow("raw_events", null, values);
    }

    public void backfillDefaultParams(String appId, Long sinceMillis, Long untilMillis, Bundle params) {
        Map<String, Object> map = new HashMap<>();
        for (String key : params.keySet()) {
            // Each value becomes text through String.valueOf, so 5 is stored as "5" and a null
            // value as the string null.
            map.put(key, String.valueOf(params.get(key)));
        }
        ContentValues values = new ContentValues();
        values.put("default_params", new JSONObject(map).toString());
        // A null bound becomes Long.MIN_VALUE or Long.MAX_VALUE, leaving the window open on that
        // side. Both bounds are inclusive, and rows of other app ids are not touched.
        getWritableDatabase().update("raw_events", values, "app_id=? and timestamp>=? and timestamp<=?", new String[]{appId,
                String.valueOf(sinceMillis == null ? Long.MIN_VALUE : sinceMillis), String.valueOf(untilMillis == null ? Long.MAX_VALUE : untilMillis)});
    }
}
