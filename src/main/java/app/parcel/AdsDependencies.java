/*
 * Exposes what ads code needs from its host: settings, config, state store, context, event bus and
 * a thread check.
 */
package app.parcel;

import android.content.Context;

import bus.AppEventBus;
import settings.Settings;

public interface AdsDependencies {
    Settings getSettings();
    Config getConfig();
    StateStore getStateStore();
    Context getContext();
    AppEventBus getEventBus();
    void checkThread();
}
