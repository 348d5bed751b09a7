// Stand-in for the measurement upload server: the events uploaded to it are kept.
package app.parcel;

import java.util.ArrayList;
import java.util.List;

public final class UploadWorker extends UploadPart {

    public final List<Object> uploaded = new ArrayList<>();

    public UploadWorker(UploadController controller) {
        super(controller);
    }
}
