// Stand-in for the preference widget base class: holds the Context it was made with (shrunk field a).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context a;

    public Preference(Context context) {
        this.a = context;
    }
}
