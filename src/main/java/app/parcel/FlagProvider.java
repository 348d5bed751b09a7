/*
 * Supplies flag values and inert media plumbing from one class whose behaviour is chosen by the
 * kind passed to the constructor. provide() maps kind to a single measurement flag getter after
 * touching the flag registry, and any kind outside 0 to 21 reaches the default getter. The media,
 * session and output methods ignore kind, except finishTracks. Protected formats are refused with
 * a failed session, written tracks are discarded, and seek points or new output tracks are
 * rejected.
 */
package app.parcel;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpt;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzqr;

import container.OutputTarget;
import container.SeekPoints;
import container.TrackTarget;
import drm.FailedSession;
import drm.SchemeError;
import drm.SessionManager;
import drm.SessionReference;
import events.EventDispatcher;
import extractor.DiscardingSink;
import extractor.OutputSink;
import extractor.SeekIndex;
import extractor.TrackSink;
import format.TrackFormat;
import holders.ObjectHolder;
import media.MediaListener;
import player.PlayerHandle;
import render.RenderListener;

import java.util.List;

public final class FlagProvider implements ProviderFactory, MediaListener, RenderListener, SessionManager, OutputSink, OutputTarget {
    /**
     * Fixed at construction; it selects the getter in provide() and decides whether finishTracks
     * succeeds.
     */
    public final int kind;

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void finishTracks() {
        // Only kind 28 treats finishing tracks as a no-op; every other kind throws. Kind 28 also
        // lands in provide()'s default branch.
        if (kind == 28) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public Object provide() {
        // Each read of FlagRegistry.flags makes sure the registry class is loaded.
        switch (kind) {
            case 0 -> {
                List flags = FlagRegistry.flags;
                return zzqr.zzd();
            }
            case 1 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzD();
            }
            case 2 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzF();
            }
            case 3 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzP();
            }
            case 4 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzR();
            }
            case 5 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzs();
            }
            case 6 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzw();
            }
            case 7 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzad();
            }
            case 8 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzZ();
            }
            case 9 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzm();
            }
            case 10 -> {
                List flags = FlagRegistry.flags;
                return zzqo.zzg();
            }
            case 11 -> {
                List flags = FlagRegistry.flags;
                return zzpt.zzb();
            }
            case 12 -> {
                List flags = FlagRegistry.flags;
                return (int) zzqo.zzc();
            }
            case 13 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzn();
            }
            case 14 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzN();
            }
            case 15 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzag();
            }
            case 16 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzaq();
            }
            case 17 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzf();
            }
            case 18 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzai();
            }
            case 19 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzT();
            }
            case 20 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzL();
            }
            case 21 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzat();
            }
            default -> {
                List flags = FlagRegistry.flags;
                return zzph.zzc();
            }
        }
    }

    @Override
    public TrackSink track(int id, int type) {
        // A fresh sink is handed back on each call, so id and type have no effect and written
        // samples are dropped.
        return new DiscardingSink();
    }

    @Override
    public ObjectHolder acquireSession(EventDispatcher dispatcher, TrackFormat format) {
        // A format carrying protection data gets a holder wrapping a failed session with a scheme
        // error and code 6001; an unprotected format gets null.
        return format.protectionData != null ? new ObjectHolder(new FailedSession(new SchemeError(), 6001)) : null;
    }

    /**
     * prepare, release, setPlayer, stop, start and reset keep no state, so they can be called in
     * any order or repeatedly.
     */
    @Override
    public void prepare() {
    }

    @Override
    public int getCryptoSupport(TrackFormat format) {
        // Uses the same test as acquireSession: 1 when the format has protection data, 0
        // otherwise.
        return format.protectionData != null ? 1 : 0;
    }

    @Override
    public SessionReference preacquireSession(EventDispatcher dispatcher, TrackFormat format) {
        // The shared empty reference is returned for every format, protected or not, and nothing
        // is prepared ahead of acquireSession.
        return SessionReference.EMPTY;
    }

    @Override
    public void release() {
    }

    @Override
    public void setPlayer(Looper looper, PlayerHandle player) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void start() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void setSeekIndex(SeekIndex seekIndex) {
    }

    @Override
    public void setSeekPoints(SeekPoints seekPoints) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackTarget openTrack(int id, int type) {
        // Opening an output track is unsupported for every kind, including 28.
        throw new UnsupportedOperationException();
    }
}
