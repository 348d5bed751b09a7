/*
 * Combines a kind-selected flag provider with static entry points into the ads client. provide()
 * maps kind to one measurement flag getter, create() builds a default database open helper from a
 * config, and map() returns times unchanged. The static methods take the client lock, require or
 * obtain its service, forward one call and log a RemoteException instead of throwing.
 * serializeToBase64 turns a list into Base64 text through Java serialization.
 */
package app.parcel;

import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;

import ads.AdsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzrg;

import config.HelperConfig;
import container.TimeConverter;
import database.OpenHelper;
import database.OpenHelperFactory;
import databaseimpl.DefaultOpenHelper;
import extractor.TimeMapper;
import logging.AdsLog;
import tasks.TaskCallback;
import wrapper.ObjectHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

public final class MeasurementProvider implements ProviderFactory, OpenHelperFactory, TimeMapper, TimeConverter {
    public static MeasurementProvider instance;
    public final int kind;

    public MeasurementProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public OpenHelper create(HelperConfig config) {
        // Config fields are cast to Context, String and TaskCallback, so a config holding other
        // types fails here with ClassCastException.
        return new DefaultOpenHelper((Context) config.context, (String) config.name, (TaskCallback) config.callback, config.flag);
    }

    @Override
    public Object provide() {
        // Each read of FlagRegistry.flags makes sure the registry class is loaded.
        switch (kind) {
            case 0 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzB();
            }
            case 1 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzC();
            }
            case 2 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzE();
            }
            case 3 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzae();
            }
            case 4 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzv();
            }
            case 5 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzr();
            }
            case 6 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzQ();
            }
            case 7 -> {
                return zzrg.zzb();
            }
            case 8 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzg();
            }
            case 9 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzx();
            }
            case 10 -> {
                List flags = FlagRegistry.flags;
                return zzqo.zzf();
            }
            case 11 -> {
                List flags = FlagRegistry.flags;
                return zzqo.zzd();
            }
            case 12 -> {
                List flags = FlagRegistry.flags;
                return zzqo.zza();
            }
            case 13 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzj();
            }
            case 14 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzO();
            }
            case 15 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzq();
            }
            case 16 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzan();
            }
            case 17 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzak();
            }
            case 18 -> {
                List flags = FlagRegistry.flags;
                return zzpk.zzb();
            }
            case 19 -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzM();
            }
            case 20 -> {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzp();
            }
            default -> {
                List flags = FlagRegistry.flags;
                return zzpb.zzau();
            }
        }
    }

    @Override
    public long map(long value) {
        // Identity mapping: an input of 1500 maps to 1500.
        return value;
    }

    /**
     * Requires the service to exist already rather than creating it. The context is wrapped in an
     * ObjectHandle for the remote call, and a RemoteException is only logged.
     */
    public static void openDebugMenu(Context context, String identifier) {
        AdsClient client = AdsClient.getInstance();
        synchronized (client.lock) {
            Preconditions.checkState("MobileAds.initialize() must be called prior to opening debug menu.", client.service != null);
            try {
                client.service.zzn(new ObjectHandle(context), identifier);
            } catch (RemoteException e) {
                AdsLog.e("Unable to open debug menu.", e);
            }
        }
    }

    public static void setAppVolume(double volume) {
        // The value is narrowed to float before the range check, so the check and the remote call
        // see the same number. 1.5 and NaN fail the check, while 0.5 passes as 0.5f.
        float appVolume = (float) volume;
        AdsClient client = AdsClient.getInstance();
        // Dereferences the client, so a null instance fails before any argument check.
        client.getClass();
        // The argument check runs outside the lock, so a bad volume is rejected without waiting
        // for the lock.
        Preconditions.checkArgument("The app volume must be a value between 0 and 1 inclusive.", appVolume >= 0.0f && appVolume <= 1.0f);
        synchronized (client.lock) {
            Preconditions.checkState("MobileAds.initialize() must be called prior to setting the app volume.", client.service != null);
            try {
                client.service.zzq(appVolume);
            } catch (RemoteException e) {
                AdsLog.e("Unable to set app volume.", e);
            }
        }
    }

    public static void disableMediationInitialization(Context context) {
        AdsClient client = AdsClient.getInstance();
        synchronized (client.lock) {
            // Unlike the other entry points, this does not require an existing service; it calls
            // ensureService with the context first.
            client.ensureService(context);
            try {
                client.service.zzi();
            } catch (RemoteException e) {
                // Logged at debug level, without the exception.
                AdsLog.d("Unable to disable mediation adapter initialization.");
            }
        }
    }

    public String serializeToBase64(List list) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // Every element must be serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, which is rethrown unchecked below.
            objectOutputStream.writeObject(list);
            objectOutputStream.flush();
            // Flushing first pushes the buffered object stream into the byte array, and
            // Base64.DEFAULT wraps long output across lines.
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setAppMuted(boolean muted) {
        AdsClient client = AdsClient.getInstance();
        synchronized (client.lock) {
            // Same shape as setAppVolume but with no argument check: the service must already
            // exist, and a failure is logged.
            Preconditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.", client.service != null);
            try {
                client.service.zzp(muted);
            } catch (RemoteException e) {
                AdsLog.e("Unable to set app mute state.", e);
            }
        }
    }
}
