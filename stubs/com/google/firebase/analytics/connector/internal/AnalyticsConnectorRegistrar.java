// Stand-in for the analytics-connector registrar: its component factory builds a connector from the container's Context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import app.dispatch.Container;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(Container container) {
        return new Connector(container.get(Context.class));
    }

    public static final class Connector {
        public final Context context;

        Connector(Context context) {
            this.context = context;
        }
    }
}
