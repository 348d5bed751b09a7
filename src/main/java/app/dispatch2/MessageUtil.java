/*
 * Static helpers that convert RTSP method names to numbers and back, remove or read URI
 * credentials, and parse Public, WWW-Authenticate and Session header values.
 */
package app.dispatch2;

import android.net.Uri;

import collect.ListSnapshot;
import parsing.ParseFailure;

import java.util.ArrayList;
import java.util.regex.Pattern;

// RTSP message syntax: start lines, method numbers (1-12, alphabetical) and header values.
public final class MessageUtil {
    public static final String LINE_SEPARATOR = "\r\n";
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /**
     * Index 0 is an empty placeholder so method numbers index the array directly.
     */
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
        "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private MessageUtil() {
    }

    public static String methodName(int method) {
        // No range check: a number outside 0-12 throws ArrayIndexOutOfBoundsException.
        return METHODS[method];
    }

    public static int parseMethod(String name) {
        // Starts at 1 so the placeholder never matches; matching is case-sensitive.
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static Uri removeUserInfo(Uri uri) {
        String userInfo = uri.getEncodedUserInfo();
        if (userInfo == null) {
            return uri;
        }
        // The authority reads "userinfo@host:port", so skipping userInfo.length() + 1 characters
        // drops the '@' too; e.g. "u:p@h:554" becomes "h:554".
        return uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(userInfo.length() + 1)).build();
    }

    public static String parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // Credentials need a colon; user info "user" alone yields null.
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }

    public static ListSnapshot<Integer> parsePublicHeader(String header) {
        ArrayList<Integer> methods = new ArrayList<>();
        if (header != null) {
            // Splits on a comma and one optional whitespace; any unknown name throws for the whole
            // header.
            for (String name : header.split(",\\s?")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return new ListSnapshot<>(methods);
    }

    public static RtspAuth parseAuthenticationHeader(String header) throws ParseFailure {
        int space = header.indexOf(' ');
        String scheme = space < 0 ? header : header.substring(0, space);
        // With no space, the whole header is the scheme and the parameters are empty.
        String params = space < 0 ? "" : header.substring(space + 1).trim();
        if (scheme.equalsIgnoreCase("Basic")) {
            return new RtspAuth(1, params);
        }
        if (scheme.equalsIgnoreCase("Digest")) {
            return new RtspAuth(2, params);
        }
        throw ParseFailure.create("Invalid WWW-Authenticate header " + header, null);
    }

    public static SessionHeader parseSessionHeader(String header) throws ParseFailure {
        String[] parts = header.split(";");
        if (parts[0].trim().isEmpty()) {
            throw ParseFailure.create("Invalid session header " + header, null);
        }
        // Used when no timeout part is present.
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith("timeout=")) {
                try {
                    // Seconds become milliseconds; e.g. "abc;timeout=30" gives id abc and 30000,
                    // and a later timeout part overrides an earlier one.
                    timeoutMs = Long.parseLong(part.substring(8)) * 1000;
                } catch (NumberFormatException e) {
                    throw ParseFailure.create("Invalid session header " + header, e);
                }
            }
        }
        return new SessionHeader(parts[0].trim(), timeoutMs);
    }
}
