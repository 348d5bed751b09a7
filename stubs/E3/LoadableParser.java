// Stand-in for a shrunk loadable parser: turns a loaded stream into a result (parse).
package E3;

import android.net.Uri;

import java.io.IOException;

public interface LoadableParser {
    Object parse(Uri uri, DataSourceInputStream source) throws IOException;
}
