/*
 * Checks that the adapter keeps the exact boundary proxy it was given, using a lambda boundary
 * that returns null for any call.
 */
package app.webview;

import static org.junit.Assert.*;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.junit.Test;

public class JsReplyProxyAdapterTest {

    @Test
    public void wrapsTheBoundaryProxy() {
        JsReplyProxyBoundaryInterface boundary = creator -> null;
        assertSame(boundary, new JsReplyProxyAdapter(boundary).boundary);
    }
}
