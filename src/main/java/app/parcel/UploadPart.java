package app.parcel;

// One component of the UploadController; initialize() registers it with the controller.
public class UploadPart {

    public final UploadController controller;
    public boolean initialized;

    public UploadPart(UploadController controller) {
        this.controller = controller;
    }

    public void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.initialized = true;
        this.controller.registeredCount++;
    }
}
