/*
 * Ad load callback for rewarded interstitial ads, typed on Object.
 */
package app.rewardedinterstitial;

import ads.api.AdLoadCallback;

public interface RewardedInterstitialLoadCallback extends AdLoadCallback<Object> {
}
