package fetch;

import java.util.Date;

// Fetch state kept between fetches: the current backoff.
public final class FetchMetadata {

    public BackoffMetadata backoff = new BackoffMetadata(0, new Date(0L));

    public BackoffMetadata getBackoff() {
        return this.backoff;
    }
}
