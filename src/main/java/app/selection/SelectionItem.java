/*
 * Item identified by a fixed integer index.
 */
package app.selection;

public final class SelectionItem {

    public final int index;

    public SelectionItem(int index) {
        this.index = index;
    }
}
