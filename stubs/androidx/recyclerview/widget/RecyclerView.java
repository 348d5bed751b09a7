// Stand-in for the list widget: only the item-animator field the code reads.
package androidx.recyclerview.widget;

import recycler.ItemAnimation;

public class RecyclerView {

    public ItemAnimation itemAnimator;
}
