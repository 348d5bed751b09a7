// Stand-in for a shrunk provider of an optional dependency.
package H5;

public interface Provider {
    Object get();
}
