/*
 * Single-method callback that takes any object and returns nothing.
 */
package functional;

public interface Acceptor {
    void accept(Object value);
}
