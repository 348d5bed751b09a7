/*
 * Exercises FlagProvider, whose integer kind is chosen at construction and decides which entry of
 * the shared FlagValues.values map provide() returns. The tests also use it as a track-output sink
 * and as a DRM session source. The flags map is static, so clearFlags empties it after each test
 * to keep one test's values from reaching the next.
 */
package app.parcel;

import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.FlagValues;

import drm.FailedSession;
import drm.SessionReference;
import extractor.DiscardingSink;
import format.TrackFormat;
import holders.ObjectHolder;

import org.junit.After;
import org.junit.Test;

public class FlagProviderTest {
    /** Kind -> flag accessor it reads; "#" marks the ones provide() narrows from long to int. */
    private static final String[] KEYS = {"zzqr.zzd", "#zzpb.zzD", "zzpb.zzF", "zzpb.zzP", "zzpb.zzR", "zzpb.zzs", "zzpb.zzw",
            "zzpb.zzad", "zzpb.zzZ", "#zzpb.zzm", "zzqo.zzg", "zzpt.zzb", "#zzqo.zzc", "#zzpb.zzn", "zzpb.zzN", "zzpb.zzag",
            "zzpb.zzaq", "zzpb.zzf", "zzpb.zzai", "#zzpb.zzT", "#zzpb.zzL", "zzpb.zzat", "zzph.zzc"};

    @After
    public void clearFlags() {
        FlagValues.values.clear();
    }

    @Test
    public void provideReadsTheFlagOfEachKind() {
        for (int kind = 0; kind < KEYS.length; kind++) {
            String key = KEYS[kind];
            boolean number = key.startsWith("#");
            // Each numeric key gets 1000 plus its kind, so kind 1 (#zzpb.zzD) stores 1001L and
            // must come back as the int 1001; boolean keys get TRUE.
            FlagValues.values.put(key.replace("#", ""), number ? (Object) (1000L + kind) : Boolean.TRUE);
            assertEquals(key, number ? (Object) (1000 + kind) : Boolean.TRUE, new FlagProvider(kind).provide());
            FlagValues.values.clear();
            // With the map empty, the same kind must fall back to 0 for a numeric flag and to
            // FALSE for a boolean one.
            assertEquals(key, number ? (Object) 0 : Boolean.FALSE, new FlagProvider(kind).provide());
        }
    }

    @Test
    public void kindsPastTwentyOneReadTheDefaultFlag() {
        // Kinds outside the listed range, here 28 and -1, read zzph.zzc, the same key that kind 22
        // reads.
        FlagValues.values.put("zzph.zzc", true);
        assertEquals(true, new FlagProvider(28).provide());
        assertEquals(true, new FlagProvider(-1).provide());
    }

    @Test
    public void trackGivesANewDiscardingSinkEachCall() {
        FlagProvider provider = new FlagProvider(28);
        assertTrue(provider.track(1, 2) instanceof DiscardingSink);
        // Two separate calls must not share one sink instance.
        assertTrue(provider.track(1, 2) != provider.track(1, 2));
    }

    @Test
    public void protectedFormatsGetAFailedSessionAndCryptoSupport() {
        FlagProvider provider = new FlagProvider(3);
        TrackFormat protectedFormat = new TrackFormat(new Object());
        // A format carrying a non-null DRM object yields a holder wrapping a FailedSession with
        // code 6001 and crypto support 1, while a null object yields no holder and support 0.
        ObjectHolder holder = provider.acquireSession(null, protectedFormat);
        assertEquals(6001, ((FailedSession) holder.value).errorCode);
        assertEquals(1, provider.getCryptoSupport(protectedFormat));
        TrackFormat clear = new TrackFormat(null);
        assertNull(provider.acquireSession(null, clear));
        assertEquals(0, provider.getCryptoSupport(clear));
    }

    @Test
    public void preacquireGivesTheEmptyReference() {
        assertSame(SessionReference.EMPTY, new FlagProvider(0).preacquireSession(null, new TrackFormat(null)));
    }

    @Test
    public void onlyKind28FinishesTracksAndNoKindOpensTracks() {
        new FlagProvider(28).finishTracks();
        // Kind 28 returns normally from finishTracks while kind 0 throws, and openTrack and
        // setSeekPoints throw even for kind 28.
        assertThrows(UnsupportedOperationException.class, () -> new FlagProvider(0).finishTracks());
        assertThrows(UnsupportedOperationException.class, () -> new FlagProvider(28).openTrack(1, 1));
        assertThrows(UnsupportedOperationException.class, () -> new FlagProvider(28).setSeekPoints(null));
    }
}
