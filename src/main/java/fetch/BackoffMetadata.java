/*
 * Holds, in final fields, a failed fetch count and the Date its backoff ends.
 */
package fetch;

import java.util.Date;

public final class BackoffMetadata {

    public final int failedFetches;
    public final Date endTime;

    public BackoffMetadata(int failedFetches, Date endTime) {
        this.failedFetches = failedFetches;
        this.endTime = endTime;
    }
}
