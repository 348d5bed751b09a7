/*
 * Holds the RemoteStream its callbacks act on, fixed at construction.
 */
package app.core;

import app.remote.RemoteStream;

public final class StreamCallbacks {

    public final RemoteStream stream;

    public StreamCallbacks(RemoteStream stream) {
        this.stream = stream;
    }
}
