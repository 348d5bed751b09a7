// Stand-in for a shrunk provider of an optional dependency.
package H5;

public interface b_2 {
    Object get();
}
