/*
 * A long value stored under a fixed key in the given SharedPreferences.
 */
package support;

import android.content.SharedPreferences;

public final class LongPreference {

    public final SharedPreferences preferences;
    public final String key;

    public LongPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        // An unset key reads as 0, which cannot be told apart from a stored 0.
        return this.preferences.getLong(this.key, 0L);
    }

    public void set(long value) {
        this.preferences.edit().putLong(this.key, value).apply();
    }
}
