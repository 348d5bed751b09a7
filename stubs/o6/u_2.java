// Stand-in for a shrunk key-event responder interface.
package o6;

import android.view.KeyEvent;

public interface u_2 {
    void c(KeyEvent keyEvent, I0.d_2 callback);
}
