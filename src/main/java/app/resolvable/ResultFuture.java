/*
 * A result that is completed with a value or failed with a Throwable; both calls return a boolean.
 */
package app.resolvable;

public interface ResultFuture {
    boolean complete(Object value);

    boolean fail(Throwable failure);
}
