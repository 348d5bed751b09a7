// Stand-in for a shrunk loadable parser: turns a loaded stream into a result.
package E3;

import android.net.Uri;

import java.io.IOException;

public interface U_2 {
    Object f(Uri uri, o_2 source) throws IOException;
}
