/*
 * Lifecycle states of a RemoteStream, from Initial through Backoff.
 */
package app.remote;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
