/*
 * Single-method handler receiving a reply of any type, possibly null.
 */
package app.channel;

public interface ReplyHandler {
    void reply(Object reply);
}
