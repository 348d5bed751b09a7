// Stand-in for a shrunk data-source input stream: the bytes a loader hands to its parser.
package E3;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
