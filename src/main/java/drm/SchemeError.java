/*
 * Checked exception whose message is fixed as the unsupported scheme text.
 */
package drm;

public final class SchemeError extends Exception {
    public SchemeError() {
        super("Unsupported DRM scheme");
    }
}
