/*
 * Checks that LoadCallbackForwarder hands its ad to AdLoadCallback.onAdLoaded, turns an EventInfo
 * failure into a LoadError for onAdFailedToLoad, and delivers nothing when the callback or the ad
 * is null.
 */
package ads.bridge;

import static org.junit.Assert.*;

import ads.api.AdLoadCallback;
import ads.api.LoadError;

import com.google.android.gms.internal.ads.zzblt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoadCallbackForwarderTest {
    private final List<Object> calls = new ArrayList<>();
    private final AdLoadCallback<Object> callback = new AdLoadCallback<Object>() {
        public void onAdLoaded(Object ad) { calls.add(ad); }
        public void onAdFailedToLoad(LoadError error) { calls.add(error.code + " " + error.message); }
    };
    /**
     * The ad is only compared by identity in these tests.
     */
    private final zzblt ad = new zzblt(null, "unit");

    @Test
    public void loadedDeliversTheAd() {
        new LoadCallbackForwarder(callback, ad).onLoaded();
        assertEquals(1, calls.size());
        assertSame(ad, calls.get(0));
    }

    @Test
    public void failureDeliversTheLoadError() {
        new LoadCallbackForwarder(callback, ad).onFailedToLoad(new EventInfo(2, "Network error", "ads", null, null));
        assertEquals("2 Network error", calls.get(0));
    }

    @Test
    public void nothingIsDeliveredWithoutAdOrListener() {
        // A null ad stops the loaded call even though a callback is present.
        new LoadCallbackForwarder(callback, null).onLoaded();
        new LoadCallbackForwarder(null, ad).onLoaded();
        // A null callback also stops failures, so no path reaches calls.
        new LoadCallbackForwarder(null, ad).onFailedToLoad(new EventInfo(0, "x", "ads", null, null));
        assertTrue(calls.isEmpty());
    }
}
