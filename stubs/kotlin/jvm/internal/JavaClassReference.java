// Stand-in for the runtime's class reference: a Kotlin class as its Java class.
package kotlin.jvm.internal;

public final class JavaClassReference {
    public final Class<?> jClass;

    public JavaClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }
}
