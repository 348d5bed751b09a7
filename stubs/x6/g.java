// Stand-in for a shrunk method-call result: success (a), error (b) or not implemented (c).
package x6;

public interface g {
    void a(Object result);

    void b(Object code, String message, Object details);

    void c();
}
