// Stand-in for shrunk parsed update data: value (data), field mask, transforms.
package x5;

import java.util.List;

public class ParsedUpdateData {
    public final A5.DocumentValue data;
    public final B5.FieldMask fieldMask;
    public final List<Object> fieldTransforms;

    public ParsedUpdateData(A5.DocumentValue data, B5.FieldMask fieldMask, List<Object> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
