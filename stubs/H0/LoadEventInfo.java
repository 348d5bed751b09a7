// Stand-in for a shrunk load-event record: the loaded URI.
package H0;

import android.net.Uri;

public class LoadEventInfo {
    public final Uri uri;

    public LoadEventInfo(Uri uri) {
        this.uri = uri;
    }
}
