/*
 * A long preference under a fixed key, with a default chosen by the caller.
 */
package store;

import app.parcel.PrefsStore;

public final class LongPref {
    public final PrefsStore store;
    public final String key;
    public final long defaultValue;

    public LongPref(PrefsStore store, String key, long defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        // The default is returned only while the key is unset. A stored value wins, even when that
        // value is 0.
        return this.store.getPrefs().getLong(this.key, this.defaultValue);
    }

    public void set(long value) {
        this.store.getPrefs().edit().putLong(this.key, value).apply();
    }
}
