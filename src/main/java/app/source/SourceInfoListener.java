/*
 * Notified with a refreshed duration and with seekable and live flags.
 */
package app.source;

public interface SourceInfoListener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
