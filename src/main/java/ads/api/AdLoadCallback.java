/*
 * Generic load result callback that receives either the loaded ad of type T or a LoadError.
 */
package ads.api;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(LoadError error);
}
