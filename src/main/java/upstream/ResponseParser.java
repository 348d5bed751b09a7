/*
 * Parses a response from a URI and its input stream, and may throw IOException.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;

public interface ResponseParser {
    Object decodeTextLine(Uri uri, SourceInputStream dataSource) throws IOException;
}
