/*
 * Wraps a list of ListItem, kept as passed.
 */
package app.parcel;

import java.util.List;

public final class ListHolder {
    public final List<ListItem> items;

    public ListHolder(List<ListItem> items) {
        this.items = items;
    }
}
