/*
 * One boolean stored under a fixed key in SharedPreferences, read with false as the default when
 * the key is unset.
 */
package app.parcel;

import android.content.SharedPreferences;

public final class BooleanPreference {

    public final SharedPreferences preferences;
    public final String key;

    public BooleanPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean get() {
        return this.preferences.getBoolean(this.key, false);
    }

    public void set(boolean value) {
        // apply() commits to memory at once and writes to disk in the background, so a get() right
        // after set() sees the new value even if the disk write is still pending.
        this.preferences.edit().putBoolean(this.key, value).apply();
    }
}
