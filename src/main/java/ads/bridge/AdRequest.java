/*
 * Request input holding a content URL, which RequestFactory copies into a RequestParcel.
 */
package ads.bridge;

public final class AdRequest {
    public final String contentUrl;

    public AdRequest(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
