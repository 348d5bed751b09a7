/*
 * Single-method listener for ad clicks, with the same no-argument shape as ClickCallback.
 */
package ads.bridge;

public interface ClickListener {
    void onAdClicked();
}
