package app.transport;

/** A client call's stream: the method it calls, whether it goes as GET, and its transport state. */
public final class ClientStream {
    public final Descriptor descriptor;
    public final TransportState transportState = new TransportState();
    public boolean useGet;

    public ClientStream(String fullMethodName) {
        this.descriptor = new Descriptor(fullMethodName);
    }

    public static final class Descriptor {
        public final String fullName;

        public Descriptor(String fullName) {
            this.fullName = fullName;
        }
    }
}
