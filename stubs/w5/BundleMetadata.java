// Stand-in for shrunk bundle metadata: id (name), create time, total documents and total bytes.
package w5;

public class BundleMetadata extends BundleElement {
    public final long createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String id, long createTime, int totalDocuments, long totalBytes) {
        super(id, null);
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
