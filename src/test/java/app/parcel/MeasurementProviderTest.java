/*
 * Covers several parts of MeasurementProvider: the flag reads selected by kind, its open-helper
 * factory and identity map, the static calls it routes to the AdsClient service, and Base64 list
 * serialization. The client and the flag map outlive a single test. For that reason noService
 * clears client.service before each test and clearFlags empties the flags after each one. Without
 * this, one test's service or flags would change the next test's outcome.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;

import ads.AdsClient;
import ads.LocalService;
import com.google.android.gms.internal.measurement.FlagValues;
import config.HelperConfig;
import databaseimpl.DefaultOpenHelper;
import tasks.TaskCallback;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementProviderTest {
    /** Kind -> flag accessor it reads; "#" marks the ones provide() narrows from long to int. */
    private static final String[] KEYS = {"zzpb.zzB", "#zzpb.zzC", "zzpb.zzE", "zzpb.zzae", "zzpb.zzv", "zzpb.zzr", "zzpb.zzQ",
            "zzrg.zzb", "zzpb.zzg", "zzpb.zzx", "zzqo.zzf", "zzqo.zzd", "zzqo.zza", "#zzpb.zzj", "zzpb.zzO", "#zzpb.zzq",
            "zzpb.zzan", "zzpb.zzak", "zzpk.zzb", "zzpb.zzM", "#zzpb.zzp", "zzpb.zzau"};
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdsClient client = AdsClient.getInstance();

    @Before
    public void noService() {
        client.service = null;
    }

    @After
    public void clearFlags() {
        FlagValues.values.clear();
    }

    @Test
    public void provideReadsTheFlagOfEachKind() {
        for (int kind = 0; kind < KEYS.length; kind++) {
            String key = KEYS[kind];
            boolean number = key.startsWith("#");
            // Numeric keys get 500 plus the kind, so kind 13 (#zzpb.zzj) stores 513L and provide()
            // must return the int 513.
            FlagValues.values.put(key.replace("#", ""), number ? (Object) (500L + kind) : Boolean.TRUE);
            assertEquals(key, number ? (Object) (500 + kind) : Boolean.TRUE, new MeasurementProvider(kind).provide());
            FlagValues.values.clear();
        }
        // Kind 40 lies past the list and reads zzpb.zzau, which is the key of the last listed
        // kind, 21.
        FlagValues.values.put("zzpb.zzau", true);
        assertEquals(true, new MeasurementProvider(40).provide());
    }

    @Test
    public void createBuildsTheDefaultOpenHelper() {
        TaskCallback callback = new TaskCallback(this, 1);
        // Each HelperConfig value must land unchanged on the matching DefaultOpenHelper field.
        DefaultOpenHelper helper = (DefaultOpenHelper) new MeasurementProvider(0).create(new HelperConfig(context, "db", callback, true));
        assertSame(context, helper.context);
        assertEquals("db", helper.name);
        assertSame(callback, helper.callback);
        assertTrue(helper.flag);
    }

    @Test
    public void mapKeepsTheValue() {
        assertEquals(123456789L, new MeasurementProvider(0).map(123456789L));
    }

    @Test
    public void settersNeedTheServiceThenReachIt() {
        // While client.service is null, each static setter refuses with IllegalStateException
        // instead of silently doing nothing.
        assertThrows(IllegalStateException.class, () -> MeasurementProvider.openDebugMenu(context, "unit"));
        assertThrows(IllegalStateException.class, () -> MeasurementProvider.setAppMuted(true));
        assertThrows(IllegalStateException.class, () -> MeasurementProvider.setAppVolume(0.5));
        // ensureService installs a LocalService that records each call, which lets the test read
        // back what arrived.
        client.ensureService(context);
        LocalService service = (LocalService) client.service;
        MeasurementProvider.openDebugMenu(context, "unit");
        MeasurementProvider.setAppMuted(true);
        MeasurementProvider.setAppVolume(0.25);
        assertEquals("unit", service.debugMenuIdentifier);
        assertTrue(service.appMuted);
        // The double 0.25 passed in must arrive as the float 0.25.
        assertEquals(0.25f, service.appVolume, 0f);
    }

    @Test
    public void appVolumeOutsideZeroToOneIsRejected() {
        client.ensureService(context);
        // Values below 0 or above 1 are rejected, while 1.0 itself is accepted, so the upper bound
        // is inclusive.
        assertThrows(IllegalArgumentException.class, () -> MeasurementProvider.setAppVolume(1.5));
        assertThrows(IllegalArgumentException.class, () -> MeasurementProvider.setAppVolume(-0.1));
        MeasurementProvider.setAppVolume(1.0);
    }

    @Test
    public void disableMediationInitializationStartsTheService() {
        // No ensureService call comes before this one, so this call must create the service
        // itself.
        MeasurementProvider.disableMediationInitialization(context);
        assertTrue(((LocalService) client.service).mediationInitializationDisabled);
    }

    @Test
    public void remoteFailuresAreOnlyLogged() {
        // Every service method throws RemoteException here, and the test passes only if none of
        // the calls below lets that exception escape.
        client.service = (AdsClient.Service) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdsClient.Service.class}, (proxy, method, args) -> {
                    throw new RemoteException();
                });
        MeasurementProvider.openDebugMenu(context, "unit");
        MeasurementProvider.setAppVolume(0.5);
        MeasurementProvider.setAppMuted(false);
        MeasurementProvider.disableMediationInitialization(context);
    }

    @Test
    public void serializeToBase64WritesTheJavaSerializedList() throws Exception {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        String encoded = new MeasurementProvider(0).serializeToBase64(list);
        // Decoding with Base64.DEFAULT and reading with ObjectInputStream must give back an equal
        // list, which shows the string is Java serialization wrapped in Base64.
        Object decoded = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).readObject();
        assertEquals(list, decoded);
        assertFalse(encoded.isEmpty());
    }
}
