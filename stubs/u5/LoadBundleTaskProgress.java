// Stand-in for shrunk bundle-load progress: documents loaded of total, bytes loaded of total, exception and task state (2 running, 3 success).
package u5;

public class LoadBundleTaskProgress {
    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    public final Exception exception;
    public final int taskState;

    public LoadBundleTaskProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, Exception exception, int taskState) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.exception = exception;
        this.taskState = taskState;
    }
}
