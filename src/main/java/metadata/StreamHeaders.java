package metadata;

// Metadata headers sent with a stream.
public final class StreamHeaders {
    public final String name;

    public StreamHeaders(String name) {
        this.name = name;
    }
}
