package app.manifest;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Loads manifests; every load request is kept in order. */
public final class ManifestLoader {

    public final List<Uri> loads = new ArrayList<>();
    public boolean reloadPending;

    public void load(Uri uri) {
        this.loads.add(uri);
    }
}
