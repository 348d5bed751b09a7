package rpc;

// Turns a header value's bytes into a value.
public interface Marshaller {
    Object parse(byte[] bytes);
}
