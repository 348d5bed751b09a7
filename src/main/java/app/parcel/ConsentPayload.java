/*
 * Builds an immutable DMA consent record and serializes it once, at construction, to the JSON kept
 * in settingsJson. The secondary constructor, parse and fromBundle all reduce their input to one
 * AD_USER_DATA state plus source, region flag and display string, then go through the main
 * constructor. For example, source 30, GRANTED and region true give JSON with source 30,
 * ad_user_data granted and is_dma_region true. toString returns that same JSON.
 */
package app.parcel;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;

public final class ConsentPayload {
    public final EnumMap<ConsentType, ConsentState> consents;
    public final int source;
    public final Boolean dmaRegion;
    public final String cpsDisplay;
    public final String settingsJson;

    public ConsentPayload(EnumMap<ConsentType, ConsentState> consents, int source, Boolean dmaRegion, String cpsDisplay) {
        // Copies the map so later changes to the caller's map cannot make consents disagree with
        // settingsJson.
        this.consents = new EnumMap<>(consents);
        this.source = source;
        this.dmaRegion = dmaRegion;
        this.cpsDisplay = cpsDisplay;
        JSONObject object = new JSONObject();
        try {
            object.put("source", source);
            for (ConsentType type : this.consents.keySet()) {
                // Keys are lowercase type names and values lowercase state names, for example
                // ad_user_data mapped to denied.
                object.put(ConsentState.keyOf(type), this.consents.get(type).value());
            }
            // putOpt skips a null value, so an unknown region or display string leaves its key out
            // instead of writing null.
            object.putOpt("is_dma_region", dmaRegion);
            object.putOpt("cps_display_str", cpsDisplay);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.settingsJson = object.toString();
    }

    public ConsentPayload(int source, Boolean adUserData, Boolean dmaRegion, String cpsDisplay) {
        // Null maps to UNINITIALIZED, true to GRANTED and false to DENIED.
        this(userDataMap(adUserData == null ? ConsentState.UNINITIALIZED : adUserData ? ConsentState.GRANTED : ConsentState.DENIED),
                source, dmaRegion, cpsDisplay);
    }

    private static EnumMap<ConsentType, ConsentState> userDataMap(ConsentState state) {
        EnumMap<ConsentType, ConsentState> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, state);
        return map;
    }

    /** Missing or unreadable settings parse as source 100 with nothing set. */
    public static ConsentPayload parse(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                String key = ConsentState.keyOf(ConsentType.AD_USER_DATA);
                // A missing or non-integer source makes getInt throw, and a non-boolean region
                // makes getBoolean throw, so either sends the whole parse to the fallback. A
                // missing consent key only yields UNINITIALIZED.
                return new ConsentPayload(userDataMap(ConsentState.of(object.optString(key, null))), object.getInt("source"),
                        object.has("is_dma_region") ? object.getBoolean("is_dma_region") : null,
                        object.optString("cps_display_str", null));
            } catch (JSONException e) {
                // falls back to the default below
            }
        }
        // The fallback still records AD_USER_DATA as UNINITIALIZED, so its JSON holds source 100
        // and ad_user_data uninitialized.
        return new ConsentPayload(100, null, null, null);
    }

    public static ConsentPayload fromBundle(int source, Bundle bundle) {
        String region = bundle.getString("is_dma_region");
        // Boolean.valueOf reads only "true", in any case, as true; any other present string
        // becomes false, and an absent one stays null.
        return new ConsentPayload(userDataMap(ConsentState.of(bundle.getString(ConsentState.keyOf(ConsentType.AD_USER_DATA)))),
                source, region == null ? null : Boolean.valueOf(region), bundle.getString("cps_display_str"));
    }

    public static Boolean personalizedAdsFromBundle(Bundle bundle) {
        ConsentState state = ConsentState.of(bundle.getString("ad_personalization"));
        // granted gives TRUE, denied gives FALSE, and an absent or unrecognised value gives null.
        return state == ConsentState.UNINITIALIZED ? null : state == ConsentState.GRANTED;
    }

    @Override
    public String toString() {
        return this.settingsJson;
    }
}
