/*
 * Logs warnings through android.util.Log under a fixed tag; AUTH_UTIL is a shared instance tagged
 * "AuthUtil".
 */
package app.plugin.bridge;

import android.util.Log;

public class TagLogger {
    public static final TagLogger AUTH_UTIL = new TagLogger("AuthUtil");

    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(this.tag, message);
    }
}
