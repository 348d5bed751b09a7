/*
 * Stores a Bundle as a single JSON string preference. setBundle serialises each entry, and
 * getBundle parses the entries back as longs or strings.
 */
package store;

import android.os.Bundle;

import app.parcel.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

// A bundle of string and long values kept as one JSON preference.
public final class BundlePref {
    public final PrefsStore store;
    public final String key;

    public BundlePref(PrefsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        String json = this.store.getPrefs().getString(this.key, null);
        // If nothing is stored, the result is an empty bundle.
        if (json == null) {
            return bundle;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                Object value = object.get(name);
                // Every number becomes a long, so 2.5 comes back as 2. Booleans and all other
                // values come back in their string form, such as "true".
                if (value instanceof Number) {
                    bundle.putLong(name, ((Number) value).longValue());
                } else {
                    bundle.putString(name, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            // A parse failure clears any entries already copied, so the caller gets either all
            // entries or none.
            bundle.clear();
        }
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        JSONObject object = new JSONObject();
        try {
            for (String name : bundle.keySet()) {
                object.put(name, bundle.get(name));
            }
        } catch (JSONException e) {
            // A value that JSON rejects, such as a NaN double, throws IllegalArgumentException,
            // and nothing is written.
            throw new IllegalArgumentException(e);
        }
        this.store.getPrefs().edit().putString(this.key, object.toString()).apply();
    }
}
