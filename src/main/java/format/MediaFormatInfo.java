/*
 * Holds a MIME type and an initialization data list, stored as passed without copying.
 */
package format;

import java.util.List;

public class MediaFormatInfo {
    public final String mimeType;
    public final List<byte[]> initializationData;

    public MediaFormatInfo(String mimeType, List<byte[]> initializationData) {
        this.mimeType = mimeType;
        this.initializationData = initializationData;
    }
}
