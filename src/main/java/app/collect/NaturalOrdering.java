package app.collect;

import java.util.Comparator;

/** Orders comparable values by their natural order. */
public final class NaturalOrdering implements Comparator<Comparable> {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
