/*
 * Holds the BinaryChannel messenger; codecProvider is a static, replaceable supplier that creates
 * a new BaseMessageCodec on each get.
 */
package app.webview;

import app.messaging.BinaryChannel;
import messagecodec.BaseMessageCodec;
import java.util.function.Supplier;

public final class InstanceManagerApi {

    public static Supplier<Object> codecProvider = BaseMessageCodec::new;

    public final BinaryChannel messenger;

    public InstanceManagerApi(BinaryChannel messenger) {
        this.messenger = messenger;
    }
}
