/*
 * Controller holding the StateBox it works on.
 */
package app.selection;

import app.media.StateBox;

public final class SelectionController {

    public final StateBox state;

    public SelectionController(StateBox state) {
        this.state = state;
    }
}
