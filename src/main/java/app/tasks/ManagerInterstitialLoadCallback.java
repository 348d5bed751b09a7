/*
 * Ad load callback for interstitial ads, typed on Object.
 */
package app.tasks;

import ads.api.AdLoadCallback;

public interface ManagerInterstitialLoadCallback extends AdLoadCallback<Object> {
}
