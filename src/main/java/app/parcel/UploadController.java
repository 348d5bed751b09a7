/*
 * Gives upload parts access to the host's worker, settings and log, holds each part, and counts
 * parts as they initialize. processQueue acts only once initialized is true, and nothing in this
 * class sets that flag.
 */
package app.parcel;

import java.util.concurrent.atomic.AtomicBoolean;
import time.WallClock;

// Owns the upload components; processQueue() hands queued events to the worker once initialized.
public final class UploadController {

    public final AdsManager host;
    public final UploadConfig config;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final WallClock wallClock = new WallClock();
    public int expectedCount = 5;
    /**
     * Raised by UploadPart.initialize, at most once per part since a second initialize throws.
     */
    public int registeredCount;
    public UploadHelper helper;
    public UploadStore store;
    public UploadState state;
    public EventQueue eventQueue;
    public UploadComponent component;
    public UploadWorker uploadWorker;
    public UploadNotifier notifier;

    public UploadController(AdsManager host, UploadConfig config) {
        this.host = host;
        this.config = config;
    }

    /**
     * Throws for a null part or for an UploadPart not yet initialized; any other non-null object
     * passes, so a fresh UploadStore fails until its initialize has run.
     */
    public static void ensureInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (part instanceof UploadPart && !((UploadPart) part).initialized) {
            throw new IllegalStateException("Component not initialized: " + part.getClass());
        }
    }

    public StateStore workerThread() {
        return this.host.worker;
    }

    public Settings settings() {
        return this.host.settings;
    }

    public EventLog log() {
        return this.host.log;
    }

    public Object clock() {
        return this.wallClock;
    }

    /**
     * Until initialized is true this moves nothing; afterwards uploadWorker and eventQueue must
     * both be set.
     */
    public void processQueue() {
        if (!this.initialized.get()) {
            return;
        }
        this.uploadWorker.uploaded.addAll(this.eventQueue.pending);
        // Cleared after the copy, so each event moves to uploadWorker once.
        this.eventQueue.pending.clear();
    }
}
