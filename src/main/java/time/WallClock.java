package time;

public final class WallClock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
