/*
 * Upload part that keeps the first-open time in the private "upload_state" preferences file under
 * "first_open_time".
 */
package app.parcel;

import android.content.Context;
import support.LongPreference;

public final class UploadState extends UploadPart {

    public final LongPreference firstOpenTime;

    public UploadState(UploadController controller) {
        super(controller);
        // The preferences file is opened here, at construction, so the host's context must already
        // exist.
        this.firstOpenTime = new LongPreference(controller.host.context.getSharedPreferences("upload_state", Context.MODE_PRIVATE), "first_open_time");
    }
}
