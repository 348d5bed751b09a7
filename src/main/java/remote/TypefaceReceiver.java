/*
 * Holds the most recent typeface passed to onTypefaceRetrieved, replacing any earlier one.
 */
package remote;

import android.graphics.Typeface;

public final class TypefaceReceiver {
    public Typeface typeface;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }
}
