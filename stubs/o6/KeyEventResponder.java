// Stand-in for a shrunk key-event responder interface.
package o6;

import android.view.KeyEvent;

public interface KeyEventResponder {
    void handleEvent(KeyEvent keyEvent, I0.KeyEventHandledCallback callback);
}
