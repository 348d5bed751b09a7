package app.messaging;

/**
 * A marker type for handlers given to BinaryChannel; it declares no methods.
 */
public interface ChannelMessageHandler {
}
