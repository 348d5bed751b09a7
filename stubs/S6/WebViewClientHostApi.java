// Stand-in for the shrunk web-view client host API: records each message (name, owner, view, request, callback).
package S6;

import java.util.ArrayList;
import java.util.List;

public class WebViewClientHostApi {
    public final List<Object[]> sent = new ArrayList<>();

    public void g(Object owner, android.webkit.WebView view, android.webkit.ClientCertRequest request, HostReplyCallback callback) {
        this.sent.add(new Object[] {"g", owner, view, request, callback});
    }

    public void n(Object owner, android.webkit.WebView view, android.webkit.WebResourceRequest request, HostReplyCallback callback) {
        this.sent.add(new Object[] {"n", owner, view, request, callback});
    }
}
