// Stand-in for a shrunk state holder used two ways: reCAPTCHA handler state (lock a, task cache b, config c, app d, helper f), and a media period queue tracker (queue b, current d, reading e_2, f, timeline; findCurrentPeriod picks the current period, D/E store the timeline).
package D5;

import java.util.HashMap;

public class K_2 {
    public final Object a;
    public Object e_2;
    public Object timeline;

    public K_2() {
        this(new Object());
    }

    public K_2(Object a) {
        this.a = a;
    }
    public Object b = new HashMap<String, Object>();
    public Object c;
    public Object d;
    public Object f;


    public static H0.MediaPeriodId findCurrentPeriod(B.Player player, V4.ImmutableList queue, H0.MediaPeriodId reading, k0.TimelinePeriod period) {
        return queue.isEmpty() ? reading : (H0.MediaPeriodId) queue.get(0);
    }

    public static m3.MediaPeriodId findCurrentPeriod(B.Player player, V4.ImmutableList queue, m3.MediaPeriodId reading, K2.TimelinePeriod period) {
        return queue.isEmpty() ? reading : (m3.MediaPeriodId) queue.get(0);
    }

    public void D(Object timeline) {
        this.timeline = timeline;
    }

    public void E(Object timeline) {
        this.timeline = timeline;
    }
}
