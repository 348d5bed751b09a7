package remote;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Lower-case names of the stream headers that debug logging may show.
public final class LoggedHeaders {
    public static final Set<String> NAMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("content-type", "date", "server")));

    private LoggedHeaders() {
    }
}
