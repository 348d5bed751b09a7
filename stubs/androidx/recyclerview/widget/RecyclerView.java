// Stand-in for the list widget: only the shrunk item-animator field the code reads.
package androidx.recyclerview.widget;

import recycler.ItemAnimation;

public class RecyclerView {

    public ItemAnimation c0;
}
