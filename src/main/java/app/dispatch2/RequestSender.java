package app.dispatch2;

import android.net.Uri;

// Sends RTSP requests; keeps the last one so it can be sent again.
public final class RequestSender {
    public Uri lastUri;
    public String lastSessionId;
    public int sentCount;

    public void sendRequest(Uri uri, String sessionId) {
        this.lastUri = uri;
        this.lastSessionId = sessionId;
        this.sentCount++;
    }

    public void retryLastRequest() {
        if (this.lastUri == null) {
            throw new IllegalStateException("No request to retry");
        }
        this.sentCount++;
    }
}
