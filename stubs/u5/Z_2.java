// Stand-in for shrunk set options: overwrite (c), merge all (d), or merge the given fields (a(fields)).
package u5;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Z_2 {
    public static final Z_2 c = new Z_2(false, null);
    public static final Z_2 d = new Z_2(true, null);

    public final boolean merge;
    public final List<r_2> fields;

    private Z_2(boolean merge, List<r_2> fields) {
        this.merge = merge;
        this.fields = fields;
    }

    public static Z_2 a(List<r_2> fields) {
        return new Z_2(true, fields);
    }

    public static B5.PatchMutation write(Z_2 options, A5.DocumentKey key, Map<String, Object> data) {
        B5.FieldMask mask = null;
        if (options.fields != null) {
            mask = new B5.FieldMask(new HashSet<>());
            for (r_2 field : options.fields) {
                mask.paths.add(field.a);
            }
        } else if (options.merge) {
            mask = new B5.FieldMask(new HashSet<>(data.keySet()));
        }
        return new B5.PatchMutation(key, new A5.DocumentValue(data), mask, B5.Precondition.NONE, new java.util.ArrayList<>());
    }
}
