/*
 * Empty marker interface for response details; it declares no methods.
 */
package ads.api;

public interface ResponseInfo {
}
