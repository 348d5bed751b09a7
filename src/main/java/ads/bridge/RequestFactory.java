/*
 * Builds a RequestParcel from the calling app's package name and the request's content URL.
 */
package ads.bridge;

import android.content.Context;

import ads.RequestParcel;

public final class RequestFactory {
    public static RequestParcel build(Context context, AdRequest request) {
        return new RequestParcel(context.getPackageName(), request.contentUrl);
    }
}
