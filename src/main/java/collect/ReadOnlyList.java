/*
 * Copies the given collection into an unmodifiable list at construction, so later changes to the
 * source never show. AbstractList supplies the other operations from get and size, and its
 * mutators throw.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// An immutable list.
public class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    public ReadOnlyList(Collection<? extends E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /**
     * Returns a new ListSnapshot on each call.
     */
    public static <E> ListSnapshot<E> empty() {
        return new ListSnapshot<>(Collections.emptyList());
    }

    @Override
    public E get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public Iterator<E> unmodifiableIterator() {
        return this.items.iterator();
    }
}
