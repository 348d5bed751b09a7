package app.dispatch2;

import android.net.Uri;

import builders.Container;
import collect.ListBuilder;
import collect.MultiValueMap;
import util.Formatting;

// Sends RTSP requests for its client through the client's writer; keeps the last one so it can be sent again.
public final class RequestSender {
    public final RtspClient client;
    public Request lastRequest;
    public Uri lastUri;
    public String lastSessionId;

    public RequestSender(RtspClient client) {
        this.client = client;
    }

    // OPTIONS (method 4), with which a session starts.
    public void sendRequest(Uri uri, String sessionId) {
        send(4, uri, sessionId);
    }

    public void retryLastRequest() {
        if (this.lastRequest == null) {
            throw new IllegalStateException("No request to retry");
        }
        send(this.lastRequest.method, this.lastUri, this.lastSessionId);
    }

    private void send(int method, Uri uri, String sessionId) {
        // The client's CSeq counter, which a request from the server also moves up.
        int cseq = this.client.sender.code++;
        Container builder = new Container(cseq, this.client.userAgent, sessionId);
        if (this.client.authentication != null) {
            builder.add("Authorization", this.client.authentication.authorization(this.client.credentials, method, uri));
        }
        Request request = new Request(method, builder.buildHeaders());
        this.client.pending.put(cseq, request);
        this.lastRequest = request;
        this.lastUri = uri;
        this.lastSessionId = sessionId;
        ListBuilder<String> out = new ListBuilder<>();
        out.add(Formatting.formatInvariant("%s %s %s", MessageUtil.methodName(method), uri, "RTSP/1.0"));
        MultiValueMap headers = request.headers.asMultimap();
        for (String name : headers.keySet()) {
            for (String value : headers.valuesFor(name)) {
                out.add(Formatting.formatInvariant("%s: %s", name, value));
            }
        }
        // The empty line ends the headers; the body is empty.
        out.add("");
        out.add("");
        this.client.writer.send(out.build());
    }
}
