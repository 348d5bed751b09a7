/*
 * Gathers what one session shares: the writer, a request sender, pending requests keyed by CSeq,
 * credentials and the current authentication challenge; static accessors expose some of these.
 */
package app.dispatch2;

import android.net.Uri;

import java.util.HashMap;

// State of one RTSP session on the client side.
public final class RtspClient {
    /**
     * CSeq to the request sent with it; RequestSender adds an entry on each send.
     */
    public final HashMap<Integer, Request> pending = new HashMap<>();
    public final SessionListener sessionListener = new SessionListener();
    public final RequestSender requests = new RequestSender(this);
    /**
     * Its code field supplies each request's CSeq; RequestSender post-increments it once per send.
     */
    public final Tuple sender = new Tuple(0, null, this);
    public final String userAgent;
    public final MessageWriter writer;
    public Uri uri;
    public String credentials;
    public String sessionId;
    public int retryCounter;
    public boolean authAttempted;
    /**
     * When set, every request RequestSender builds carries an Authorization header answering it.
     */
    public RtspAuth authentication;

    public RtspClient(Uri uri, String userAgent, MessageWriter writer) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.writer = writer;
    }

    public static HashMap<Integer, Request> pendingRequests(RtspClient client) {
        return client.pending;
    }

    public static void dispatchError(RtspClient client, RtspException error) {
        client.sessionListener.onError(error.getMessage(), error);
    }

    public static RequestSender requestSender(RtspClient client) {
        return client.requests;
    }

    public static Uri uriOf(RtspClient client) {
        return client.uri;
    }
}
