// Stand-in for a shrunk web-view client that forwards to the host API.
package S6;

public class WebViewClientImpl {
    public final WebViewClientHostApi api;

    public WebViewClientImpl(WebViewClientHostApi api) {
        this.api = api;
    }
}
