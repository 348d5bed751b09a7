// Stand-in for a shrunk immutable list snapshot, as a builder builds it.
package V4;

public class RegularImmutableList extends ImmutableList {
    public RegularImmutableList(java.util.Collection<?> items) {
        super(items);
    }
}
