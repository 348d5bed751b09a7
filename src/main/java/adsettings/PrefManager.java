/*
 * In-memory copy of ads preference state: the SharedPreferences and its editor, a lock, and one
 * field per cached setting, each starting at a non-null default. onSettingsLoaded only sets loaded
 * to true and does not read the preferences.
 */
package adsettings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzbyk;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public final class PrefManager {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public zzbyk appSettings = new zzbyk("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdReqTimeMs;
    /**
     * Collections.emptySet() is immutable, so this field must be replaced with a new set rather
     * than added to.
     */
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    /**
     * Unlike the other string fields, this one starts as the text of an empty JSON object, so it
     * parses as JSON before anything is stored in it.
     */
    public String inspectorUiStorage = "{}";
    public String iabTcfString = "";
    public int gadHasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void onSettingsLoaded() {
        this.loaded = true;
    }
}
