/*
 * Ad load callback whose loaded ad type is left as Object.
 */
package app.interstitial;

import ads.api.AdLoadCallback;

public interface InterstitialLoadCallback extends AdLoadCallback<Object> {
}
