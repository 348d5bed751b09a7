// Stand-in for a shrunk data-source input stream: the bytes a loader hands to its parser.
package E3;

import java.io.FilterInputStream;
import java.io.InputStream;

public class o_2 extends FilterInputStream {
    public o_2(InputStream in) {
        super(in);
    }
}
