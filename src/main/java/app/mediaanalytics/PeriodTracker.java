package app.mediaanalytics;

/** The periods the player is playing and reading now. */
public final class PeriodTracker {

    public Object playingPeriod;
    public Object readingPeriod;
}
