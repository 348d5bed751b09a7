/*
 * Single-method callback receiving a successful result of any type.
 */
package app.channel;

public interface ReplyCallback {
    void success(Object result);
}
