/*
 * Holds an in-memory deque of strings with the SharedPreferences, queue name and separator it is
 * tied to; nothing here reads or writes the preferences.
 */
package app.prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class PreferencesQueue {

    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueName;
    public final String separator;

    public PreferencesQueue(SharedPreferences preferences, String queueName, String separator) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.separator = separator;
    }
}
