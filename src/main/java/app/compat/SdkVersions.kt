/*
 * Android version checks. The first access to the object registers API levels with
 * ApiLevelRegistry, and only on API 30 and above. isAtLeastAndroidS also accepts API 30 preview
 * builds whose codename sorts at or after "S".
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersions {
    // 首次访问时, 在 API 30 及以上依次用 30, 31, 33, 1000000 调用一次 register.
    init {
        val sdk = android.os.Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.R) ApiLevelRegistry.register(Build.VERSION_CODES.R)

        if (sdk >= Build.VERSION_CODES.R) ApiLevelRegistry.register(Build.VERSION_CODES.S)

        if (sdk >= Build.VERSION_CODES.R) ApiLevelRegistry.register(Build.VERSION_CODES.TIRAMISU)

        if (sdk >= Build.VERSION_CODES.R) ApiLevelRegistry.register(SdkExtensions.AD_SERVICES)
    }

    /**
     * 是否运行在 Android S 及以上: SDK_INT 已达 S, 或者在 API 30 上
     * 代号不是 "REL" 且按大写比较不低于 "S".
     */
    @JvmStatic
    fun isAtLeastAndroidS(): Boolean {

        val sdk = android.os.Build.VERSION.SDK_INT
        // For example, SDK_INT 30 with codename "T" gives true, because "T" compares above "S".
        // SDK_INT 30 with codename "REL" gives false whatever the order.
        return sdk >= Build.VERSION_CODES.S ||
                (sdk >= Build.VERSION_CODES.R &&
                        Build.VERSION.CODENAME != "REL" &&
                        Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                            .compareTo("S".uppercase(Locale.ROOT)) >= 0)
    }
}
