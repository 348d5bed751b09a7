/*
 * Called when a consent information update succeeds.
 */
package app.state;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
