/*
 * Holds an owner object and an int kind, both fixed at construction.
 */
package handlers;

public class CallHandler {
    public final Object owner;
    public final int kind;

    public CallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
