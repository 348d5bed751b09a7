/*
 * Upload notifier bound to one UploadController, holding only that reference.
 */
package app.parcel;

public final class UploadNotifier {

    public final UploadController controller;

    public UploadNotifier(UploadController controller) {
        this.controller = controller;
    }
}
