/*
 * A boolean preference under a fixed key. get returns false while the key is unset, and set writes
 * with apply.
 */
package store;

import app.parcel.PrefsStore;

public final class BoolPref {
    public final PrefsStore store;
    public final String key;

    public BoolPref(PrefsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public boolean get() {
        return this.store.getPrefs().getBoolean(this.key, false);
    }

    public void set(boolean value) {
        this.store.getPrefs().edit().putBoolean(this.key, value).apply();
    }
}
