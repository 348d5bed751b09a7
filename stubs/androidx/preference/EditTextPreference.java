// Stand-in for the text-entry preference: a Preference whose value is typed by the user.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public String text;

    public EditTextPreference(Context context) {
        super(context);
    }
}
