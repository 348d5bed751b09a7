/*
 * Supplies the summary text shown for a given preference.
 */
package settings;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
