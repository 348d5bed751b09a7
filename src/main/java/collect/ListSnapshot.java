package collect;

import java.util.Collection;

// A read-only list fixed at the moment it was built.
public final class ListSnapshot<E> extends ReadOnlyList<E> {
    public ListSnapshot(Collection<? extends E> items) {
        super(items);
    }
}
