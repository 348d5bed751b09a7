// Stand-in for a shrunk timestamp: seconds and nanoseconds.
package a5;

import java.util.Date;

public class Timestamp {
    public final long seconds;
    public final int nanoseconds;

    public Timestamp(Date date) {
        long millis = date.getTime();
        this.seconds = Math.floorDiv(millis, 1000L);
        this.nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }
}
