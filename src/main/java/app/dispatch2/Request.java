/*
 * Immutable pair of an RTSP method number and its headers.
 */
package app.dispatch2;

public final class Request {
    public final int method;
    public final RtspHeaders headers;

    public Request(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
