// Stand-in for a shrunk method-call result: success, error or not implemented.
package x6;

public interface MethodResult {
    void success(Object result);

    void error(Object code, String message, Object details);

    void notImplemented();
}
