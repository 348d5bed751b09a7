/*
 * Mutable holder for a period's uid and window offset in microseconds.
 */
package app.media;

public final class PeriodDetails {

    public Object uid;
    public long windowOffsetUs;
}
