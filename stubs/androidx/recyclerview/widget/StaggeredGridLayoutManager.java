// Stand-in for the staggered grid layout manager: checkForGaps() runs a gap check and counts it.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {

    public int gapChecks;

    public void checkForGaps() {
        this.gapChecks++;
    }
}
