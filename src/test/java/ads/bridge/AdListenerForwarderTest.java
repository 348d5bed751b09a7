/*
 * Checks that AdListenerForwarder turns its own callbacks into AdListener calls, that onEmpty and
 * onNoop produce no call, and that a null listener makes every callback do nothing. Each fake
 * listener method appends a label to calls, so the order and content of all forwarded calls are
 * compared in one assertion.
 */
package ads.bridge;

import static org.junit.Assert.*;

import ads.api.AdListener;
import ads.api.LoadError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdListenerForwarderTest {
    private final List<String> calls = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        public void onAdClicked() { calls.add("clicked"); }
        public void onAdClosed() { calls.add("closed"); }
        // The label joins code, message and domain, so the expected string proves all three
        // EventInfo fields reach the LoadError.
        public void onAdFailedToLoad(LoadError error) { calls.add("failed " + error.code + " " + error.message + " " + error.domain); }
        public void onAdImpression() { calls.add("impression"); }
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdOpened() { calls.add("opened"); }
        public void onAdSwipeGestureClicked() { calls.add("swipe"); }
    };

    private static void fireAll(AdListenerForwarder forwarder) {
        forwarder.onClicked();
        forwarder.onClosed();
        forwarder.onEmpty(3);
        forwarder.onFailedToLoad(new EventInfo(3, "No fill", "ads", null, null));
        forwarder.onImpression();
        forwarder.onNoop();
        forwarder.onLoaded();
        forwarder.onOpened();
        forwarder.onSwipeClicked();
    }

    @Test
    public void eachCallbackReachesItsListenerMethod() {
        fireAll(new AdListenerForwarder(listener));
        // Nine calls give seven entries because onEmpty and onNoop add nothing.
        assertEquals(Arrays.asList("clicked", "closed", "failed 3 No fill ads", "impression", "loaded", "opened", "swipe"), calls);
    }

    @Test
    public void withoutListenerCallbacksAreDropped() {
        fireAll(new AdListenerForwarder(null));
        assertTrue(calls.isEmpty());
    }
}
