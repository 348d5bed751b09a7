/*
 * Collects items in order; build copies them into a ListSnapshot, so later adds do not change a
 * list already built.
 */
package collect;

import java.util.ArrayList;

public final class ListBuilder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public ListBuilder<E> add(E item) {
        this.items.add(item);
        return this;
    }

    public ListSnapshot<E> build() {
        return new ListSnapshot<>(this.items);
    }
}
