package app.transport;

import app.grpc.Headers;

/** A client stream's transport side: started once with headers and a path. */
public final class TransportState {
    public final Object lock = new Object();
    public Headers headers;
    public String path;
    public boolean started;

    public static void startStream(TransportState state, Headers headers, String path) {
        if (state.started) {
            throw new IllegalStateException("Stream already started");
        }
        state.headers = headers;
        state.path = path;
        state.started = true;
    }
}
