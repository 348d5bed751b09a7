/*
 * Immutable pair of a Context and an AdLoaderService, both fixed at construction.
 */
package ads;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public final AdLoaderService service;

    public AdLoader(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }
}
