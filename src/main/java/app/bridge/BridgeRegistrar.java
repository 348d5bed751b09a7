/*
 * Builds one InstanceManager per messenger, with finalization reports going through an
 * InstanceManagerApi on that same messenger and a Handler on the main looper. codec() returns a
 * codec that encodes plain values as the base codec does. It sends any other object by its
 * identifier, registering the object the first time it is seen so later sends reuse that
 * identifier.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import app.channel.MessageCodec;
import app.messaging.BinaryChannel;
import app.webview.FinalizationListener;
import app.webview.InstanceManager;
import app.webview.InstanceManagerApi;
import messagecodec.BaseMessageCodec;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/** The messenger, instance manager and codec the generated channel APIs send through. */
public final class BridgeRegistrar {

    public final BinaryChannel messenger;
    public final InstanceManager instanceManager;
    private final MessageCodec codec;

    public BridgeRegistrar(BinaryChannel messenger) {
        this.messenger = messenger;
        this.instanceManager = new InstanceManager(new FinalizationListener(new InstanceManagerApi(messenger)),
                new Handler(Looper.getMainLooper()), 3000L);
        // An instance goes as 128 then its identifier, added to the manager first if it is new.
        this.codec = new BaseMessageCodec() {
            @Override
            public void writeValue(ByteArrayOutputStream output, Object value) {
                // Only these value kinds go straight to the base codec; anything else, a Set for
                // instance, is sent as an instance reference.
                if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                        || value instanceof byte[] || value instanceof List || value instanceof Map) {
                    super.writeValue(output, value);
                    return;
                }
                // An object the manager already knows keeps its identifier; only when this lookup
                // returns null is the object added as a host-created instance.
                Long identifier = BridgeRegistrar.this.instanceManager.getIdentifier(value);
                output.write(128);
                super.writeValue(output,
                        identifier != null ? identifier : BridgeRegistrar.this.instanceManager.addHostCreatedInstance(value));
            }
        };
    }

    public MessageCodec codec() {
        return this.codec;
    }
}
