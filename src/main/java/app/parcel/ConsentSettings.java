/*
 * Holds storage consent states with the source number that set them, read from a Bundle or stored
 * JSON and written back through toJson. The JSON carries only the states; PrefsStore keeps the
 * source beside it under its own key.
 */
package app.parcel;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

public final class ConsentSettings {
    public final EnumMap<ConsentType, ConsentState> consents;
    public final int source;

    public ConsentSettings(EnumMap<ConsentType, ConsentState> consents, int source) {
        this.consents = new EnumMap<>(consents);
        this.source = source;
    }

    public ConsentSettings(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    /** A lower source number outranks a higher one. */
    public static boolean takesPrecedence(int incomingSource, int storedSource) {
        // Ties go to the incoming value: 30 against 100 is true, 100 against 30 is false, and 50
        // against 50 is true.
        return incomingSource <= storedSource;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentState> map = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentCategory.STORAGE.consentTypes) {
            // Every storage type gets an entry; an absent or unrecognised bundle string stores
            // UNINITIALIZED.
            map.put(type, ConsentState.of(bundle.getString(ConsentState.keyOf(type))));
        }
        return new ConsentSettings(map, source);
    }

    public static ConsentSettings parse(String json, int source) {
        EnumMap<ConsentType, ConsentState> map = new EnumMap<>(ConsentType.class);
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (ConsentType type : ConsentCategory.STORAGE.consentTypes) {
                    map.put(type, ConsentState.of(object.optString(ConsentState.keyOf(type), null)));
                }
            } catch (JSONException e) {
                // Drops any states read before the error, so a bad document yields an empty map,
                // the same result as null JSON.
                map.clear();
            }
        }
        return new ConsentSettings(map, source);
    }

    /** Only a denial revokes a consent; an unset one counts as granted. */
    public boolean isGranted(ConsentType type) {
        // Both an absent key, where get returns null, and UNINITIALIZED count as granted.
        return this.consents.get(type) != ConsentState.DENIED;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<ConsentType, ConsentState> entry : this.consents.entrySet()) {
                // Writes each state as its lowercase name, which ConsentState.of reads back under
                // the same key.
                object.put(ConsentState.keyOf(entry.getKey()), entry.getValue().value());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
