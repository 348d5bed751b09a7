/*
 * Wraps one SharedPreferences file with typed accessors for the pending flag, last-active time,
 * session id and referrer, plus an expiry test against a fixed timeout.
 */
package app.parcel;

import android.content.SharedPreferences;

import support.LongPreference;

/** Session state kept in SharedPreferences. */
public final class SessionPrefs {
    public final SharedPreferences preferences;
    public final long timeoutMillis;
    public final BooleanPreference sessionPending;
    public final LongPreference lastActive;
    public final LongPreference sessionId;
    public final Referrer referrer = new Referrer();

    public SessionPrefs(SharedPreferences preferences, long timeoutMillis) {
        this.preferences = preferences;
        this.timeoutMillis = timeoutMillis;
        this.sessionPending = new BooleanPreference(preferences, "session_pending");
        this.lastActive = new LongPreference(preferences, "last_active");
        this.sessionId = new LongPreference(preferences, "session_id");
    }

    /**
     * An inner class, so it reads the outer instance's preferences; get returns null when no
     * referrer is stored.
     */
    public final class Referrer {
        public String get() {
            return preferences.getString("referrer", null);
        }
    }

    /**
     * Expired only when strictly more than the timeout has passed: timeout 1800000 and last active
     * 1000 give false at 1801000 and true at 1801001.
     */
    public boolean isSessionExpired(long timeMillis) {
        return timeMillis - this.lastActive.get() > this.timeoutMillis;
    }
}
