/*
 * Receives a posted web message with its source origin, frame kind and reply proxy.
 */
package app.webkit;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JsReplyProxy replyProxy);
}
