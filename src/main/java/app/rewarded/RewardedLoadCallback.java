/*
 * Ad load callback for rewarded ads, typed on Object.
 */
package app.rewarded;

import ads.api.AdLoadCallback;

public interface RewardedLoadCallback extends AdLoadCallback<Object> {
}
