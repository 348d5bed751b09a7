/*
 * Implements three NativeViewTask hooks for a given NativeAdView and FrameLayout container.
 * bindView passes both views, wrapped, to a ViewBinder. createDelegate records usage and returns a
 * local NativeAdViewDelegate. createNativeView builds the delegate either through a dynamically
 * loaded creator or through the broker's factory, depending on a client setting.
 */
package ads.bridge;

import ads.module.ModuleLoader;
import ads.util.ClientException;
import ads.wrapper.ObjectWrapper;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzbfm;
import com.google.android.gms.internal.ads.zzbfn;
import com.google.android.gms.internal.ads.zzbfp;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbhf;
import com.google.android.gms.internal.ads.zzbtl;

public final class NativeAdViewCreator extends NativeViewTask {
    public final NativeAdView adView;
    public final FrameLayout container;
    public final Context context;
    public final ClientApiBroker broker;

    public NativeAdViewCreator(ClientApiBroker sdkDispatcher, NativeAdView nativeAdView, FrameLayout frameLayout, Context context2) {
        this.adView = nativeAdView;
        this.container = frameLayout;
        this.context = context2;
        this.broker = sdkDispatcher;
    }

    @Override
    public final Object bindView(ViewBinder viewBinder) {
        return viewBinder.bind(new ObjectWrapper(this.adView), new ObjectWrapper(this.container));
    }

    @Override
    public final Object createDelegate() {
        Context context2 = this.context;
        ClientApiBroker.trackUsage(context2, "native_ad_view_delegate");
        return new NativeAdViewDelegate();
    }

    @Override
    public final Object createNativeView() {
        zzbfn nativeAdViewDelegate;
        Context context2 = this.context;
        zzbby.zza(context2);
        // When the flag is on, the delegate comes from the dynamically loaded creator; otherwise from the local factory.
        if (((Boolean) ClientSettings.instance.settings.zzb(zzbby.zzkH)).booleanValue()) {
            try {
                // Context, ad view and container are wrapped in ObjectWrapper before they go to
                // the loaded creator.
                ObjectWrapper wrap = new ObjectWrapper(context2);
                ObjectWrapper wrap2 = new ObjectWrapper(this.adView);
                ObjectWrapper wrap3 = new ObjectWrapper(this.container);
                zzbfq creator;
                try {
                    creator = zzbfp.zzb((IBinder) ModuleLoader.forContext(context2).instantiate("com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl"));
                } catch (Exception e) {
                    throw new ClientException(e);
                }
                // The three wrappers and the constant 250930000 go to the creator unchanged, and
                // zzbfm.zzdy converts its result into the delegate type.
                nativeAdViewDelegate = zzbfm.zzdy(creator.zze(wrap, wrap2, wrap3, 250930000));
            } catch (ClientException | RemoteException | NullPointerException e2) {
                ClientApiBroker sdkDispatcher = this.broker;
                sdkDispatcher.errorHandler = zzbtl.zza(context2);
                sdkDispatcher.errorHandler.zzh(e2, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        } else {
            // On this path the broker's factory is cast to zzbhf and builds the delegate directly.
            // Nothing here catches its exceptions, so they reach the caller.
            nativeAdViewDelegate = ((zzbhf) this.broker.factory).zza(context2, this.adView, this.container);
        }
        return nativeAdViewDelegate;
    }
}
