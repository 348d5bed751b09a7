/*
 * Keeps one shared instance whose synchronized list collects reported throwables from any thread.
 */
package contexts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Reporter {
    public static final Reporter instance = new Reporter();
    public final List<Throwable> reported = Collections.synchronizedList(new ArrayList<>());
}
