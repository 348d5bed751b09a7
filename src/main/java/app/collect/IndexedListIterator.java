/*
 * Walks a list through get(index), keeping a cursor between elements; every modification call
 * throws UnsupportedOperationException.
 */
package app.collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator that walks a list by index. */
public final class IndexedListIterator<E> implements ListIterator<E> {

    private final List<? extends E> list;
    /**
     * Callers pass a start between 0 and list.size(); the constructor stores it unchecked.
     */
    private int position;

    public IndexedListIterator(List<? extends E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: reads at the cursor, then advances; e.g. position 2 returns element 2
        // and leaves 3.
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: steps back first, so previous() right after next() returns the same
        // element.
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return this.position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
