package app.parcel;

import java.util.ArrayList;
import java.util.List;

// Uploads events; the upload server is not modelled, uploaded events are kept.
public final class UploadWorker extends UploadPart {

    public final List<Object> uploaded = new ArrayList<>();

    public UploadWorker(UploadController controller) {
        super(controller);
    }
}
