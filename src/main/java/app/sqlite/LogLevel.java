/*
 * Log level constants; isVerbose is true for 2 and above.
 */
package app.sqlite;

public final class LogLevel {
    public static final int VERBOSE = 2;

    public static boolean isVerbose(int level) {
        return level >= VERBOSE;
    }
}
