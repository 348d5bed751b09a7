/*
 * Receives the result of an activity as a plain Object.
 */
package app.result;

public interface ResultCallback {
    void onActivityResult(Object result);
}
