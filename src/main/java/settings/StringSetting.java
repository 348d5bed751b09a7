/*
 * Reads and writes one string preference under a fixed key in the store's shared preferences.
 */
package settings;

import app.parcel.PrefsStore;

public final class StringSetting {
    public final PrefsStore store;
    public final String key;

    public StringSetting(PrefsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        // Returns null when the key has never been set.
        return this.store.getPrefs().getString(this.key, null);
    }

    public void set(String value) {
        // apply makes the change visible in memory at once but writes it to disk later.
        this.store.getPrefs().edit().putString(this.key, value).apply();
    }
}
