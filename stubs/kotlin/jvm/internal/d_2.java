// Stand-in for the runtime's class reference: a Kotlin class as its Java class.
package kotlin.jvm.internal;

public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
