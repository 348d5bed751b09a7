// Stand-in for a shrunk immutable-list builder of queued periods: build() gives the list.
package V4;

import java.util.ArrayList;

public class ImmutableListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public RegularImmutableList build() {
        return new RegularImmutableList(this.items);
    }
}
