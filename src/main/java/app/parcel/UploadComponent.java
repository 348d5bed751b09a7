/*
 * An UploadPart carrying an integer kind set at construction.
 */
package app.parcel;

public final class UploadComponent extends UploadPart {

    public final int kind;

    public UploadComponent(UploadController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}
