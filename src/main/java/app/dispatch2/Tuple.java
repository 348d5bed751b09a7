package app.dispatch2;

// A code with two values: an RTSP response (status, headers, body), or a request sender (next CSeq, -, owner).
public final class Tuple {
    public int code;
    public final Object value;
    public final Object extra;

    public Tuple(int code, Object value, Object extra) {
        this.code = code;
        this.value = value;
        this.extra = extra;
    }
}
