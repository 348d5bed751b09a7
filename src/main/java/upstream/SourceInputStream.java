/*
 * A filter stream that passes every read straight through to the wrapped stream.
 */
package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
