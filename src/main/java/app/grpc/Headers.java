package app.grpc;

/** Request headers sent when a stream starts. */
public final class Headers {
}
