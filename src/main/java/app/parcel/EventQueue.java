/*
 * An upload part that holds a list of pending objects for its UploadController.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.List;

public final class EventQueue extends UploadPart {

    public final List<Object> pending = new ArrayList<>();

    public EventQueue(UploadController controller) {
        super(controller);
    }
}
