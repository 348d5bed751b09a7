/*
 * AdLoadCallback specialised to an untyped Object ad, with no members of its own.
 */
package app.appopen;

import ads.api.AdLoadCallback;

public interface AppOpenLoadCallback extends AdLoadCallback<Object> {
}
