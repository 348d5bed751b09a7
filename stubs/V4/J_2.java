// Stand-in for a shrunk immutable list: p() copies a list.
package V4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class J_2 extends AbstractList<Object> {
    private final List<Object> items;

    public J_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static J_2 p(Collection<?> items) {
        return new J_2(items);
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
