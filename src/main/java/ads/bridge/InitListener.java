/*
 * Forwards a reported status map to AdsInitializer.onInitComplete, which merges it and notifies
 * the callbacks waiting for it.
 */
package ads.bridge;

import java.util.Map;

public final class InitListener {
    public final AdsInitializer initializer;

    public InitListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized(Map<String, String> adapterStatus) {
        this.initializer.onInitComplete(adapterStatus);
    }
}
