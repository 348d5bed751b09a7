/*
 * Watches shared preferences and, when a key starting with IABTCF_ changes, reschedules the
 * consent manager's TCF task to run 500 ms later. Null keys and other keys are ignored, and
 * consentManager.tcfTask must be assigned before a matching change arrives.
 */
package app.parcel;

import android.content.SharedPreferences;

public final class ConsentListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ConsentManager consentManager;

    public ConsentListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            this.consentManager.tcfTask.schedule(500L);
        }
    }
}
