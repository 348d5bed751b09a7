/*
 * Exercises NativeAdViewCreator, which builds a native ad view delegate from a local factory, or
 * from a creator loaded by class name through ModuleLoader when the zzbby.zzkH setting is true.
 * The broker's local factory returns localDelegate only for this test's adView and container, so
 * getting it back proves both were passed through. Tests that take the flag-on path also check
 * what the loaded creator receives and what is reported when no module is present.
 */
package ads.bridge;

import static org.junit.Assert.*;

import ads.module.ModuleLoader;
import ads.util.ClientException;
import ads.wrapper.ObjectWrapper;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzbfm;
import com.google.android.gms.internal.ads.zzbfn;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbhf;
import com.google.android.gms.internal.ads.zzbtl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewCreatorTest {
    private static final String CREATOR = "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl";
    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeAdView adView = new NativeAdView(context);
    private final FrameLayout container = new FrameLayout(context);
    private final zzbfn localDelegate = new NativeAdViewDelegate();
    private final ClientApiBroker broker = new ClientApiBroker((zzbhf) (c, v, f) -> v == adView && f == container ? localDelegate : null);
    private final NativeAdViewCreator creator = new NativeAdViewCreator(broker, adView, container, context);

    @After
    public void reset() {
        // ClientSettings values and ModuleLoader modules are static; without clearing them, a flag
        // or module left by one test would change the path the next test takes.
        ClientSettings.instance.settings.values.clear();
        ModuleLoader.modules.clear();
    }

    @Test
    public void bindViewWrapsAdViewAndContainer() {
        Object bound = creator.bindView((a, b) -> a.wrapped == adView && b.wrapped == container ? "bound" : "wrong");
        assertEquals("bound", bound);
    }

    @Test
    public void createDelegateTracksUsageAndGivesLocalDelegate() {
        assertTrue(creator.createDelegate() instanceof NativeAdViewDelegate);
        // The newest usage entry is read because the static list may already hold entries from
        // earlier tests.
        assertEquals("native_ad_view_delegate", ClientApiBroker.usages.get(ClientApiBroker.usages.size() - 1));
    }

    @Test
    public void flagOffUsesTheLocalFactory() {
        assertSame(localDelegate, creator.createNativeView());
    }

    @Test
    public void flagOnUsesTheLoadedCreator() {
        ClientSettings.instance.settings.values.put(zzbby.zzkH, true);
        IBinder remote = new Binder();
        class Creator extends Binder implements zzbfq {
            public IBinder zze(ObjectWrapper c, ObjectWrapper v, ObjectWrapper f, int version) {
                // Returns remote only when the wrapped context, ad view and version match what the
                // creator is expected to pass; any mismatch gives null and fails the assertSame.
                return c.wrapped == context && v.wrapped == adView && version == 250930000 ? remote : null;
            }
        }
        ModuleLoader.modules.put(CREATOR, new Creator());
        // The flag-on path wraps the creator's binder in a zzbfm, so its binder field is compared.
        assertSame(remote, ((zzbfm) creator.createNativeView()).binder);
    }

    @Test
    public void flagOnWithoutModuleReportsAndGivesNull() {
        ClientSettings.instance.settings.values.put(zzbby.zzkH, true);
        assertNull(creator.createNativeView());
        // zzbtl.zza(context) is expected to give the same reporter the broker used, so its last
        // source and error record the failed attempt to create the delegate.
        zzbtl reporter = zzbtl.zza(context);
        assertSame(reporter, broker.errorHandler);
        assertEquals("ClientApiBroker.createNativeAdViewDelegate", reporter.sources.get(reporter.sources.size() - 1));
        assertTrue(reporter.errors.get(reporter.errors.size() - 1) instanceof ClientException);
    }
}
