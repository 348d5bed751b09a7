/*
 * Receives a typeface once a font has finished loading.
 */
package support;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
