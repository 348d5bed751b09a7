// Stand-in for a shrunk holder reference: the object it holds (value).
package A0;

public class ObjectRef {
    public final Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }
}
