package app.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Supplies a new empty value list for each key. */
public final class ArrayListSupplier implements Supplier<List> {
    @Override
    public List get() {
        return new ArrayList();
    }
}
