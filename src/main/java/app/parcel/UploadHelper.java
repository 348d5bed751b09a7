/*
 * Upload helper bound to one UploadController, holding only that reference.
 */
package app.parcel;

public final class UploadHelper {

    public final UploadController controller;

    public UploadHelper(UploadController controller) {
        this.controller = controller;
    }
}
