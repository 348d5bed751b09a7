/*
 * Session tied to one SelectionModel for its whole life.
 */
package app.selection;

public final class SelectionSession {

    public final SelectionModel model;

    public SelectionSession(SelectionModel model) {
        this.model = model;
    }
}
