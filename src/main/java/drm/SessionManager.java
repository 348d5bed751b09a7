/*
 * Declares a session manager's calls: attach a player with its looper, prepare, query crypto
 * support for a format, acquire or preacquire sessions per format, and release.
 */
package drm;

import android.os.Looper;

import events.EventDispatcher;
import format.TrackFormat;
import holders.ObjectHolder;
import player.PlayerHandle;

public interface SessionManager {
    ObjectHolder acquireSession(EventDispatcher dispatcher, TrackFormat format);

    void prepare();

    int getCryptoSupport(TrackFormat format);

    SessionReference preacquireSession(EventDispatcher dispatcher, TrackFormat format);

    void release();

    void setPlayer(Looper looper, PlayerHandle player);
}
