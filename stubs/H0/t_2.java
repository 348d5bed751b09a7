// Stand-in for a shrunk load-event record: the loaded URI.
package H0;

import android.net.Uri;

public class t_2 {
    public final Uri uri;

    public t_2(Uri uri) {
        this.uri = uri;
    }
}
