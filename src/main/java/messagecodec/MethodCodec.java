/*
 * Singleton: the private constructor keeps INSTANCE as the shared object.
 */
package messagecodec;

public final class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();

    private MethodCodec() {
    }
}
