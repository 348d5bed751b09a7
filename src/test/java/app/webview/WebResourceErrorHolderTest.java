/*
 * Checks that a new holder starts with both its error and its boundary error null, and that
 * setting the boundary error stores that same object while the other field stays null.
 */
package app.webview;

import static org.junit.Assert.*;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.junit.Test;

public class WebResourceErrorHolderTest {

    @Test
    public void holdsWhatIsSetAndStartsEmpty() {
        WebResourceErrorHolder holder = new WebResourceErrorHolder();
        assertNull(holder.error);
        assertNull(holder.boundaryError);
        WebResourceErrorBoundaryInterface boundaryError = new WebResourceErrorBoundaryInterface() {};
        holder.boundaryError = boundaryError;
        assertSame(boundaryError, holder.boundaryError);
        assertNull(holder.error);
    }
}
