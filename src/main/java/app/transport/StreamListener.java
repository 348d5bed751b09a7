/*
 * Receives a stream's final status, progress outcome and trailers when it closes.
 */
package app.transport;

import rpc.CallStatus;
import app.rpc.TrailerMetadata;

public interface StreamListener {
    void onClose(CallStatus status, ProgressState progress, TrailerMetadata trailers);
}
