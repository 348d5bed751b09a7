/*
 * Legacy seek map that holds nothing but a fixed duration value.
 */
package legacyextractor;

public class LegacyUnseekable implements LegacySeekMap {
    public final long durationUs;

    public LegacyUnseekable(long durationUs) {
        this.durationUs = durationUs;
    }
}
