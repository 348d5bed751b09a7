/*
 * EventInterceptor implementation that declares no members of its own.
 */
package proxy;

import app.parcel.EventInterceptor;

public final class InterceptorProxy implements EventInterceptor {
}
