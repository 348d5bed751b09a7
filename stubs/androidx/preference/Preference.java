// Stand-in for the preference widget base class: holds the Context it was made with (context).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context context;

    public Preference(Context context) {
        this.context = context;
    }
}
