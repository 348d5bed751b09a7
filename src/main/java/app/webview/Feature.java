/*
 * A feature reports whether it is enabled and whether it is supported.
 */
package app.webview;

public interface Feature {
    boolean isEnabled();

    boolean isSupported();
}
