// Stand-in for a shrunk method-call handler: answers one call on a method channel (onMethodCall).
package y6;

public interface MethodCallHandler {
    void onMethodCall(t2.MethodCall call, x6.MethodResult result);
}
