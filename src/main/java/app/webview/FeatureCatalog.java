/*
 * Shared feature constants, each at SDK level 0, so isEnabled is true on every device, plus the
 * UnsupportedOperationException to throw for an unsupported feature.
 */
package app.webview;

public final class FeatureCatalog {
    public static final SdkLevelFeature WEB_MESSAGE_ARRAY_BUFFER = new SdkLevelFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final SdkLevelFeature MULTI_PROCESS = new SdkLevelFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This feature is not supported by the loaded WebView runtime");
    }
}
