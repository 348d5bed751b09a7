/*
 * Joins a message's lines with CRLF, encodes them as UTF-8, and runs a DispatchTask with the bytes
 * directly on the calling thread.
 */
package app.dispatch2;

import collect.ListSnapshot;
import handlers.Relay;
import render.LineJoiner;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// Writes RTSP messages to the connection's output.
public final class MessageWriter {
    public static final class Channel {
        public boolean closed;
        public Relay listener;
    }

    public final OutputStream output;
    public final Channel channel = new Channel();

    public MessageWriter(OutputStream output) {
        this.output = output;
    }

    public void send(ListSnapshot lines) {
        byte[] bytes = new LineJoiner(MessageUtil.LINE_SEPARATOR, 1).join(lines).getBytes(StandardCharsets.UTF_8);
        new DispatchTask(this, bytes, lines).run();
    }
}
