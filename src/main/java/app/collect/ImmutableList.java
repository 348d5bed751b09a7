/*
 * Base class for lists that reject modification.
 */
package app.collect;

import java.util.AbstractList;
import java.util.Collections;

/** A list that refuses changes. */
public abstract class ImmutableList<E> extends AbstractList<E> {

    /**
     * At position 0 of an empty list it cannot move in either direction.
     */
    public static final IndexedListIterator<Object> EMPTY_ITERATOR =
            new IndexedListIterator<>(Collections.emptyList(), 0);
}
