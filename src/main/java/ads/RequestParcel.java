/*
 * Immutable package name and content URL; RequestFactory fills them from a Context and an
 * AdRequest.
 */
package ads;

public final class RequestParcel {
    public final String packageName;
    public final String contentUrl;

    public RequestParcel(String packageName, String contentUrl) {
        this.packageName = packageName;
        this.contentUrl = contentUrl;
    }
}
