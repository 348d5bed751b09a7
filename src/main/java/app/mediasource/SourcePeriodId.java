/*
 * Value identity for a period: two ids are equal when uid, possibly null, and ad group index both
 * match, and the hash combines both.
 */
package app.mediasource;

import java.util.Objects;

/** Identifies a period of a media source; an ad group index of -1 means content. */
public final class SourcePeriodId {

    public final Object uid;
    public final int adGroupIndex;

    public SourcePeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return this.adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourcePeriodId && Objects.equals(this.uid, ((SourcePeriodId) o).uid)
                && this.adGroupIndex == ((SourcePeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null uid to 0, so a content period with a null uid hashes to -1.
        return Objects.hashCode(this.uid) * 31 + this.adGroupIndex;
    }
}
