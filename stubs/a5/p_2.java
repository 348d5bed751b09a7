// Stand-in for a shrunk timestamp: seconds (a) and nanoseconds (b).
package a5;

import java.util.Date;

public class p_2 {
    public final long a;
    public final int b;

    public p_2(Date date) {
        long millis = date.getTime();
        this.a = Math.floorDiv(millis, 1000L);
        this.b = (int) Math.floorMod(millis, 1000L) * 1000000;
    }
}
