// Stand-in for a shrunk immutable list: copyOf() copies a list.
package V4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImmutableList extends AbstractList<Object> {
    private final List<Object> items;

    public ImmutableList(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Unlike Guava, which rejects null elements, this copy keeps them.
     */
    public static ImmutableList copyOf(Collection<?> items) {
        return new ImmutableList(items);
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
