package app.bridge;

import app.channel.MessageCodec;
import app.messaging.BinaryChannel;

/** The messenger and codec the generated channel APIs send through. */
public final class BridgeRegistrar {

    public final BinaryChannel messenger;
    private final MessageCodec codec;

    public BridgeRegistrar(BinaryChannel messenger, MessageCodec codec) {
        this.messenger = messenger;
        this.codec = codec;
    }

    public MessageCodec codec() {
        return this.codec;
    }
}
