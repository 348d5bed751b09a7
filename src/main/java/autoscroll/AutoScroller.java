package autoscroll;

import android.view.View;
import android.widget.ListView;

// Scrolls a list while a drag stays near its edge; direction 1 down, -1 up.
public final class AutoScroller {

    public final ListView list;
    public final View target;
    public final ScrollAnimation animation = new ScrollAnimation();
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;
    public int direction;

    public AutoScroller(ListView list, View target) {
        this.list = list;
        this.target = target;
    }

    public boolean shouldScroll() {
        return this.direction != 0 && this.list.canScrollList(this.direction);
    }
}
