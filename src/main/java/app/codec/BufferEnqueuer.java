/*
 * Declares how input buffers, plain or carrying CryptoData, reach a codec, and how that queueing
 * is started, flushed, drained and stopped.
 */
package app.codec;

import app.decoder.CryptoData;

import android.os.Bundle;

/** Queues input buffers into a codec. */
public interface BufferEnqueuer {
    void start();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void flush();

    void shutdown();

    void waitUntilQueueingComplete();

    void setParameters(Bundle bundle);
}
