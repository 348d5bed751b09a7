/*
 * Holds a codec's name as its only field.
 */
package mediacodec;

public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
