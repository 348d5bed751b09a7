package app.dynamic;

public final class ObjectHandle {
    public final Object object;

    public ObjectHandle(Object object) {
        this.object = object;
    }
}
