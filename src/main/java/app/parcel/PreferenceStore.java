/*
 * Wraps preferences to expose one boolean stored under the key background.
 */
package app.parcel;

import android.content.SharedPreferences;

public final class PreferenceStore {

    public final BooleanPreference backgroundFlag;

    public PreferenceStore(SharedPreferences preferences) {
        this.backgroundFlag = new BooleanPreference(preferences, "background");
    }
}
