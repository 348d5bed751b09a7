// Stand-in for a shrunk bundle loader: counts documents and bytes (addElement) and applies the documents to the local store (applyChanges()).
package w5;

import java.util.HashMap;
import java.util.Map;

public class BundleLoader {
    public final z5.LocalStore localStore;
    public final BundleMetadata metadata;
    private final HashMap<String, Map<String, Object>> documents = new HashMap<>();
    private long bytes;

    public BundleLoader(z5.LocalStore localStore, BundleMetadata metadata) {
        this.localStore = localStore;
        this.metadata = metadata;
    }

    public u5.LoadBundleTaskProgress addElement(BundleElement element, long byteCount) {
        this.bytes += byteCount;
        if (element instanceof BundleMetadata) {
            // Firestore rejects a metadata element here with IllegalArgumentException; this stub
            // counts its bytes and returns null.
            return null;
        }
        this.documents.put(element.name, element.fields);
        return new u5.LoadBundleTaskProgress(this.documents.size(), this.metadata.totalDocuments, this.bytes, this.metadata.totalBytes, null, 2);
    }

    public Map<String, Map<String, Object>> applyChanges() {
        this.localStore.documents.putAll(this.documents);
        return new HashMap<>(this.documents);
    }
}
