/*
 * Implements Loadable but declares no members of its own.
 */
package app.dispatch2;

import app.loader.Loadable;

public final class LoadOperation implements Loadable {
}
