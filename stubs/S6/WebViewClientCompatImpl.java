// Stand-in for a shrunk compat web-view client that forwards to the host API.
package S6;

public class WebViewClientCompatImpl {
    public final WebViewClientHostApi api;

    public WebViewClientCompatImpl(WebViewClientHostApi api) {
        this.api = api;
    }
}
