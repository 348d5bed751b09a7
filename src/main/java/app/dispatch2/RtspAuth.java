package app.dispatch2;

// A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest, and its parameters.
public final class RtspAuth {
    public final int scheme;
    public final String params;

    public RtspAuth(int scheme, String params) {
        this.scheme = scheme;
        this.params = params;
    }
}
