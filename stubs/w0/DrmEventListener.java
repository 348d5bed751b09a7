// Stand-in for a shrunk DRM event listener interface (nothing here overrides its methods).
package w0;

public interface DrmEventListener {
}
