// Stand-in for a shrunk set/patch write: the whole document, or only the masked fields when there is a mask.
package B5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatchMutation extends Mutation {
    public final A5.DocumentValue value;
    public final FieldMask mask;
    /**
     * The transforms list is stored, but write never applies it, unlike Firestore's patch
     * mutation, which also applies its field transforms.
     */
    public final List<Object> transforms;

    public PatchMutation(A5.DocumentKey key, A5.DocumentValue value, FieldMask mask, Precondition precondition, List<Object> transforms) {
        super(key, precondition);
        this.value = value;
        this.mask = mask;
        this.transforms = transforms;
    }

    @Override
    protected void write(Map<String, Map<String, Object>> documents) {
        if (this.mask == null) {
            documents.put(this.key.path, new HashMap<>(this.value.fields));
            return;
        }
        Map<String, Object> document = new HashMap<>(documents.getOrDefault(this.key.path, new HashMap<>()));
        for (String field : this.mask.paths) {
            if (this.value.fields.containsKey(field)) {
                document.put(field, this.value.fields.get(field));
            } else {
                document.remove(field);
            }
        }
        documents.put(this.key.path, document);
    }
}
