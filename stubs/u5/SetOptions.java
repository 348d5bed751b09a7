// Stand-in for shrunk set options: overwrite (OVERWRITE), merge all (MERGE), or merge the given fields (mergeFieldPaths(fields)).
package u5;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SetOptions {
    public static final SetOptions OVERWRITE = new SetOptions(false, null);
    public static final SetOptions MERGE = new SetOptions(true, null);

    public final boolean merge;
    public final List<FieldPath> fields;

    private SetOptions(boolean merge, List<FieldPath> fields) {
        this.merge = merge;
        this.fields = fields;
    }

    public static SetOptions mergeFieldPaths(List<FieldPath> fields) {
        return new SetOptions(true, fields);
    }

    public static B5.PatchMutation write(SetOptions options, A5.DocumentKey key, Map<String, Object> data) {
        B5.FieldMask mask = null;
        if (options.fields != null) {
            mask = new B5.FieldMask(new HashSet<>());
            for (FieldPath field : options.fields) {
                mask.paths.add(field.path);
            }
        } else if (options.merge) {
            // This mask takes only top-level keys; Firestore's merge masks each leaf field, so
            // nested maps merge deeply.
            mask = new B5.FieldMask(new HashSet<>(data.keySet()));
        }
        return new B5.PatchMutation(key, new A5.DocumentValue(data), mask, B5.Precondition.NONE, new java.util.ArrayList<>());
    }
}
