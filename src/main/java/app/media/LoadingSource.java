/*
 * Marker interface for sources that load media; declares no methods.
 */
package app.media;

public interface LoadingSource {
}
