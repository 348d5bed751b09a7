// Stand-in for shrunk host set options: merge and merge fields.
package G6;

import java.util.List;

public class DocumentOptions {
    public final Boolean merge;
    public final List<Object> mergeFields;

    public DocumentOptions(Boolean merge, List<Object> mergeFields) {
        this.merge = merge;
        this.mergeFields = mergeFields;
    }
}
