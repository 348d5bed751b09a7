package app.dispatch2;

import java.util.ArrayList;

// Receives the errors of an RTSP session.
public final class SessionListener {
    public final ArrayList<String> errors = new ArrayList<>();
    public Throwable lastCause;

    public void onError(String message, Throwable cause) {
        this.errors.add(message);
        this.lastCause = cause;
    }
}
