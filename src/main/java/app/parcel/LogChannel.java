/*
 * A log channel for one level. Each call formats a line, adds it with its level letter to the
 * logger's shared message list, and prints it to Android's log under AppLogger.TAG.
 */
package app.parcel;

import android.util.Log;

public final class LogChannel {
    public final AppLogger logger;
    public final String level;

    public LogChannel(AppLogger logger, String level) {
        this.logger = logger;
        this.level = level;
    }

    private void write(String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            // Arguments follow the message, the first after a colon and the rest after commas. For
            // example, "Setting user property, origin" with "name" and "app" gives "Setting user
            // property, origin: name, app".
            line.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        String text = line.toString();
        // Locks the shared list because every channel of one logger adds to it.
        synchronized (logger.messages) {
            logger.messages.add(level + " " + text);
        }
        int priority = switch (level) {
            case "E" -> Log.ERROR;
            case "W" -> Log.WARN;
            case "I" -> Log.INFO;
            case "D" -> Log.DEBUG;
            default -> Log.VERBOSE;
        };
        Log.println(priority, AppLogger.TAG, text);
    }

    public void log(String message) {
        write(message);
    }

    public void logArg(Object arg, String message) {
        write(message, arg);
    }

    public void logValue(Object arg, String message) {
        write(message, arg);
    }

    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logArgs(Object first, String message, Object second) {
        // first is written before second, even though message sits between them in the parameter
        // list.
        write(message, first, second);
    }

    public void logValues(Object first, String message, Object second) {
        write(message, first, second);
    }

    public void logWithTwoArgs(Object first, String message, Object second) {
        write(message, first, second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }
}
