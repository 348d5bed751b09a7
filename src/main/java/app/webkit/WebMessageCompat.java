package app.webkit;

import app.webview.DelegatingHandler;

/** A web message: either a string or an array buffer, with the message ports it carries. */
public final class WebMessageCompat {
    public final String data;
    public final byte[] arrayBuffer;
    public final DelegatingHandler[] ports;

    public WebMessageCompat(String data, DelegatingHandler[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageCompat(byte[] arrayBuffer, DelegatingHandler[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
