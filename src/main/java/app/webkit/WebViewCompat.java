package app.webkit;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class WebViewCompat {
    public static final int apiVersion = Build.VERSION.SDK_INT;

    /** The package of the WebView loaded in this process, asked from the framework's WebView factory. */
    public static PackageInfo getLoadedPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
