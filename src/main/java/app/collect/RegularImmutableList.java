/*
 * Read-only list over an array; mutators inherited from AbstractList throw.
 */
package app.collect;

/** An immutable list backed by an array. */
public final class RegularImmutableList<E> extends ImmutableList<E> {

    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0]);

    private final Object[] items;

    /**
     * Keeps the caller's array itself, so later writes to it show through the list.
     */
    public RegularImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
