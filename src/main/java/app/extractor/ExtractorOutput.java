/*
 * Collects what an extractor reports, in call order: MIME types of formats, raw sample bytes, and
 * whether endTracks was called.
 */
package app.extractor;

import java.util.ArrayList;
import java.util.List;

/** Receives the track formats and samples an extractor finds. */
public class ExtractorOutput {

    public final List<String> formats = new ArrayList<>();
    public final List<byte[]> samples = new ArrayList<>();
    public boolean tracksEnded;

    public void format(String mimeType) {
        this.formats.add(mimeType);
    }

    public void endTracks() {
        this.tracksEnded = true;
    }

    public void sample(byte[] data) {
        this.samples.add(data);
    }
}
