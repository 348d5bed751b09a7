/*
 * Immutable pair of an app id and the user attribute that WorkScheduler sets or clears for it.
 */
package app.parcel;

public final class UploadRequest {
    public final String appId;
    public final UserAttribute attribute;

    public UploadRequest(String appId, UserAttribute attribute) {
        this.appId = appId;
        this.attribute = attribute;
    }
}
