// Stand-in for Play services' measurement service: a bound service whose local binder keeps what it is sent and answers from it.
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.parcel.AnalyticsEvent;
import app.parcel.BatchFilter;
import app.parcel.ConfigRecord;
import app.parcel.ListHolder;
import app.parcel.ListItem;
import app.parcel.MeasurementService;
import app.parcel.ScreenData;
import app.parcel.TriggerUrisCallback;
import app.parcel.UploadBatchesCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppMeasurementService extends Service {

    /** The last config sent under each code (a send without a config keeps null). */
    public final Map<Integer, ConfigRecord> configs = new HashMap<>();
    public final List<ScreenData> screens = new ArrayList<>();
    public final List<AnalyticsEvent> events = new ArrayList<>();
    private final Map<String, List<ListItem>> batchesByApp = new HashMap<>();
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    private final class LocalBinder extends Binder implements MeasurementService {

        @Override
        public void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
            screens.add(new ScreenData(screenId, screenName, screenClass));
        }

        @Override
        public void send(int what, ConfigRecord config) {
            configs.put(what, config);
        }

        /** Keeps the event and answers with its bytes, which also wait as a batch for the app's upload. */
        @Override
        public byte[] bundleEvent(AnalyticsEvent event, String appId) {
            events.add(event);
            Parcel parcel = Parcel.obtain();
            parcel.writeString(event.name);
            parcel.writeBundle(event.params);
            parcel.writeString(event.origin);
            parcel.writeLong(event.timestamp);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            List<ListItem> batches = batchesByApp.computeIfAbsent(appId, key -> new ArrayList<>());
            batches.add(new ListItem(batches.size() + 1, bytes, null, new Bundle(), 1, event.timestamp, null));
            return bytes;
        }

        @Override
        public void getUploadBatches(ConfigRecord config, BatchFilter filter, UploadBatchesCallback callback) {
            List<ListItem> accepted = new ArrayList<>();
            for (ListItem item : batchesByApp.getOrDefault(config.appId, new ArrayList<>())) {
                if (filter.accepts(item.type)) {
                    accepted.add(item);
                }
            }
            callback.onBatches(new ListHolder(accepted));
        }

        /** No trigger is registered with this service, so it has no URIs to hand out. */
        @Override
        public void requestTriggerUris(ConfigRecord config, Bundle params, TriggerUrisCallback callback) {
            callback.onTriggerUris(new ArrayList<>());
        }

        /** The parameters of the kept events with this origin and name. */
        @Override
        public List<Bundle> getProperties(String origin, String name, ConfigRecord config) {
            List<Bundle> properties = new ArrayList<>();
            for (AnalyticsEvent event : events) {
                if (Objects.equals(event.origin, origin) && Objects.equals(event.name, name)) {
                    properties.add(event.params);
                }
            }
            return properties;
        }
    }
}
