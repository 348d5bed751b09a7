/*
 * Called when a loading source asks to continue loading.
 */
package app.media;

public interface ContinueLoadingListener {
    void onContinueLoadingRequested(LoadingSource source);
}
