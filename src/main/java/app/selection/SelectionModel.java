/*
 * Model wrapping the list of selectable items it was given.
 */
package app.selection;

import java.util.List;

public final class SelectionModel {

    public final List<Object> items;

    public SelectionModel(List<Object> items) {
        this.items = items;
    }
}
