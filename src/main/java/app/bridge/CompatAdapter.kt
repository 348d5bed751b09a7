/*
 * Adapts one backing object, held in delegate, to many callback, listener and provider interfaces.
 * Each method casts delegate to the type its role expects and then forwards to it or reads from
 * it, so an instance only supports the methods that match the object it was built with; any other
 * call throws ClassCastException. The notification-payload readers sit on a Bundle delegate:
 * getValue resolves keys, and the typed readers parse its strings, logging and returning null on
 * bad input. Stored messages go through SharedPreferences, which getPreferences creates only when
 * delegate is still null.
 */
package app.bridge

import app.dispatch2.LoadOperation
import app.dispatch2.LoadSession

import app.load.LoadErrorAction as ErrorAction

import app.parcel.NetworkResponseHandler
import app.parcel.NetworkResponseListener

import app.state.ConsentUpdateListener
import app.state.StateHolder
import app.state.StateListener

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView

import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import androidx.profileinstaller.ProfileInstallReceiver

import app.fragment.FragmentController

import app.ads.NativeAdHolder
import app.adsconfig.ClientFlags
import app.auth.TotpEnrollmentSecret
import app.boundary.BoundaryCasts as BoundaryProxies
import app.channel.ReplyCallback as CallResult
import app.common.IndexedCallback
import app.context.AppContextHolder
import app.engine.EngineMessenger
import app.flowimpl.SafeFlowCollector
import app.hls.HlsPeriod
import app.hls.HlsStreamWrapper
import app.layout.LayoutConsumer
import app.loader.LoaderCallback as LoadCallback
import app.loader.Loader as LoadRunner
import app.loader.Loadable as LoadTask
import app.messaging.BinaryChannel
import app.messaging.ChannelMessageHandler
import app.messaging.ChannelReply
import app.messaging.QueueOptions
import app.metrics.Counter
import app.nativead.NativeAdLoadedListener
import app.overlay.OverlayController
import app.profile.InstallDiagnostics
import app.queue.HandlerQueue
import app.result.ResultCallback
import app.tasks.EventRunnable
import app.templates.TemplateStyle
import app.webkit.ProviderFactory
import app.window.ConsumerInvocationHandler
import app.window.ConsumerSubscription

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbbp
import com.google.android.gms.internal.ads.zzbby
import com.google.android.gms.internal.ads.zzbza
import com.google.android.gms.internal.ads.zzfru
import com.google.android.gms.internal.ads.zzfrv
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.coroutineContext

import app.media.ContinueLoadingListener
import app.media.LoadingSource
import app.media.MediaTrackGroup
import app.media.MediaTrackGroupArray

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One adapter type serves every role below, so the only thing tying a method to its backing type
 * is the cast inside it. Pick the constructor that sets the delegate matching the methods you will
 * call.
 */
class CompatAdapter : FlowSource, LoadCallback, InstallDiagnostics, NetworkResponseListener, ProviderFactory,
    NativeAdLoadedListener, zzfrv, Counter, ConsentUpdateListener, StateListener, ResultCallback,
    Continuation<Any?, Any?>, BinaryChannel, ContinueLoadingListener {

    // Backing object; its type depends on the role this adapter is used in.
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, which getPreferences needs in order to create the SharedPreferences
     * lazily.
     */
    constructor()

    /**
     * Wraps an existing object; the caller must pass the type that the methods it will use cast
     * to.
     */
    constructor(impl: Any?) {
        delegate = impl
    }

    /**
     * Chooses the delegate from a selector: 22 gives an empty HashMap for boxPrimitiveArrays, 16
     * an AtomicLong for increment, 24 an AudioAttributes.Builder for setUsageCompat. Any other
     * value, such as 0, gives a CopyOnWriteArrayList.
     */
    constructor(value: Int) {
        delegate = when (value) {
            22 -> HashMap<String, Any?>()
            16 -> AtomicLong()
            24 -> android.media.AudioAttributes.Builder()
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

    /**
     * Rejects a null bundle at once. Otherwise it stores a new Bundle copied from the argument, so
     * keys added to or removed from the caller's bundle afterwards are not seen here.
     */
    constructor(data: Bundle?) {
        if (data == null) {
            throw NullPointerException("data")
        }
        delegate = Bundle(data)
    }

    companion object {
        /**
         * Shared instance, created on first getInstance call; it has a null delegate, so it can
         * serve getPreferences.
         */
        @JvmField
        var instance: CompatAdapter? = null

        /**
         * Creates the instance only if none exists yet, then returns that same instance on every
         * later call.
         */
        @JvmStatic
        fun getInstance(): CompatAdapter {
            if (instance == null) {
                instance = CompatAdapter()
            }
            return instance!!
        }

        /**
         * A payload counts as a notification when the "e" flag equals the string "1" under either
         * the short "gcm.n." prefix or the long "gcm.notification." prefix. A missing key or any
         * other value, such as "true", gives false.
         */
        @JvmStatic
        fun isNotification(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e") ||
                    "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * "gcm.n." is six characters long, so "gcm.n.title" becomes "title". Keys without that
         * prefix, including "gcm.notification." keys, come back unchanged.
         */
        @JvmStatic
        fun stripPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        /**
         * Converts recursively, so nested objects become HashMaps and nested arrays become
         * ArrayLists at any depth. A malformed value raises JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            val keysIter = json.keys()
            while (keysIter.hasNext()) {
                val key = keysIter.next()
                var value: Any = json.get(key)
                // Only arrays and objects are converted; strings, numbers, booleans and
                // JSONObject.NULL are stored exactly as json.get returns them.
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map
        }

        /**
         * Keeps element order. For example, [1,{"a":2}] becomes a list holding 1 and a map {a=2}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toList(json: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until json.length()) {
                var item: Any = json.get(i)
                if (item is JSONArray) {
                    item = toList(item)
                } else if (item is JSONObject) {
                    item = toMap(item)
                }
                list.add(item)
            }
            return list
        }
    }

    /**
     * Requires the AudioAttributes.Builder delegate from the 24 constructor. A usage of 16 is
     * passed on as 12, and every other value is passed through as is. Returns this so calls can be
     * chained.
     */
    fun setUsageCompat(usage: Int): CompatAdapter {
        val mappedUsage = if (usage == 16) 12 else usage
        (delegate as android.media.AudioAttributes.Builder).setUsage(mappedUsage)
        return this
    }

    /**
     * Builds from the same Builder, so any usage set earlier is included in the wrapped
     * attributes.
     */
    fun createAudioAttributes(): AudioAttributesImpl {
        return AudioAttributesImplApi21(
            (delegate as android.media.AudioAttributes.Builder).build()
        )
    }

    /**
     * The delegate must be a ClassLoader. This throws ClassNotFoundException when that loader
     * cannot find java.util.function.Consumer.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        return (delegate as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Looks up the key as given first. Only when it is absent and starts with "gcm.n." does it try
     * the long form, so "gcm.n.title" falls back to "gcm.notification.title". If neither key
     * exists, getString on the original key returns null.
     */
    fun getValue(key: String): String? {
        val bundle = delegate as Bundle
        val resolvedKey = if (bundle.containsKey(key)) {
            key
        } else if (key.startsWith("gcm.n.")) {
            val legacyKey = key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(legacyKey)) legacyKey else key
        } else {
            key
        }
        return bundle.getString(resolvedKey)
    }

    /**
     * Runs once for each stream wrapper that finishes preparing; only the call that brings
     * pendingPrepareCount down to zero or below builds the combined track groups and reports the
     * period as prepared.
     */
    fun buildTree() {
        val session = delegate as HlsPeriod
        if (--session.pendingPrepareCount > 0) return
        val wrappers = session.streamWrappers
        // First pass only counts track groups so the output array can be sized exactly; wrappers
        // holding 2 and 3 groups give an array of 5.
        var count = 0
        for (wrapper in wrappers) {
            wrapper.assertPrepared()
            count += wrapper.trackGroups.length
        }
        // Second pass fills that array in wrapper order and then group order, so the indices
        // follow the order of streamWrappers.
        val values = arrayOfNulls<MediaTrackGroup>(count)
        var idx = 0
        for (wrapper in session.streamWrappers) {
            wrapper.assertPrepared()
            val len = wrapper.trackGroups.length
            for (i in 0 until len) {
                wrapper.assertPrepared()
                values[idx++] = wrapper.trackGroups.get(i)
            }
        }
        session.trackGroups = MediaTrackGroupArray(values)
        session.callback.onPrepared(session)
    }

    /**
     * Turns the finished task into a new Task. On success, the result must be a zzahy; any other
     * zzahs type throws IllegalArgumentException with the class name in the message. The delegate
     * must be the FirebaseAuth passed into the secret.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            val response = task.result as zzahs
            if (response is zzahy) {
                val mfaResponse = response
                // Three of the six values go through Preconditions.checkNotEmpty, so a null or
                // empty string there throws instead of building the secret; the other three are
                // passed through unchecked.
                val sessionInfo = Preconditions.checkNotEmpty(mfaResponse.zzf())
                val sessionId = Preconditions.checkNotEmpty(mfaResponse.zze())
                val phoneNumber = mfaResponse.zzc()
                val customErrorData = mfaResponse.zzb()
                val isMultiFactorEnrollment = mfaResponse.zzd()
                val tenantId = Preconditions.checkNotEmpty(mfaResponse.zza())
                return Tasks.forResult(
                    TotpEnrollmentSecret(
                        sessionInfo,
                        sessionId,
                        phoneNumber,
                        customErrorData,
                        isMultiFactorEnrollment,
                        tenantId,
                        delegate as FirebaseAuth
                    )
                )
            } else {
                var msg = "Response should be an instance of StartTotpMfaEnrollmentResponse but was "
                msg += response.javaClass.name
                msg += "."
                throw IllegalArgumentException(msg)
            }
        } else {
            // A failed task is passed on as a failed Task carrying the same exception rather than
            // being thrown here.
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            return Tasks.forException<Any?>(exception!!)
        }
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a.". For example,
     * {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}; the delegate bundle itself
     * is not changed.
     */
    fun filterSystemKeys(): Bundle {
        val src = delegate as Bundle
        val filtered = Bundle(src)
        for (key in src.keySet()) {
            // It loops over the source's key set while removing from the copy, so the set being
            // iterated is never modified.
            if (
                !key.startsWith("google.c.a.") &&
                key != "from"
            ) {
                filtered.remove(key)
            }
        }
        return filtered
    }

    /**
     * Creates the preferences only while delegate is null. If delegate already holds another type,
     * the cast below throws.
     */
    fun getPreferences(): SharedPreferences {
        if (delegate == null) {
            delegate = AppContextHolder.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE)
        }
        return delegate as SharedPreferences
    }

    /**
     * Deletes the stored message and also takes its id out of the comma-terminated
     * "notification_ids" list. For example, removing "b" turns "a,b,c," into "a,c,".
     */
    fun removeNotificationId(collapseKey: String) {
        getPreferences().edit().remove(collapseKey).apply()

        // An empty or missing list is left alone, so no empty string is written back.
        val existing = getPreferences().getString("notification_ids", "")
        if (!existing!!.isEmpty()) {
            val updated = existing.replace("$collapseKey,", "")
            getPreferences().edit().putString("notification_ids", updated).apply()
        }
    }

    /**
     * Returns {message={...stored fields..., to=collapseKey}}. It returns null when nothing is
     * stored under the key or when the stored text is not valid JSON.
     */
    fun getStoredMessage(collapseKey: String): HashMap<String, Any?>? {
        val storedRawMessage = getPreferences().getString(collapseKey, null)
        if (storedRawMessage != null) {
            try {
                val messageMap = HashMap<String, Any?>(1)
                val messageMapData = toMap(JSONObject(storedRawMessage))
                messageMapData["to"] = collapseKey
                messageMap["message"] = messageMapData
                return messageMap
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun applyUsage(usage: Int): CompatAdapter {
        return setUsageCompat(usage)
    }

    /**
     * Reports the new value to the holder's observer, using the holder's own key.
     */
    fun setEnabled(enabled: Boolean) {
        val config = delegate as StateHolder
        config.observer.onChanged(config.key, enabled)
    }

    /**
     * Order of lookup for a prefix such as "gcm.n.title": first the literal value, then the
     * resource named by "gcm.n.title_loc_key", formatted with the "gcm.n.title_loc_args" array
     * when that array exists. Any miss along the way gives null.
     */
    fun getLocalizedString(res: Resources, pkg: String, keyPrefix: String): String? {
        val value = getValue(keyPrefix)
        if (!TextUtils.isEmpty(value)) return value

        // A missing localization key means there is nothing to resolve, so this returns null
        // without logging.
        val locKey = getLocalizationKey(keyPrefix)
        if (TextUtils.isEmpty(locKey)) return null

        // getIdentifier returns 0 when no string resource has that name in the given package; that
        // case is logged and gives null.
        val resId = res.getIdentifier(locKey, "string", pkg)
        if (resId == 0) {
            val stripped = stripPrefix("$keyPrefix" + "_" + "loc_key")
            Log.w("NotificationParams", "$stripped resource not found: $keyPrefix Default value will be used.")
            return null
        }

        var result: String? = null
        // With no args array the plain string is returned. With args, a format placeholder left
        // without an argument is caught, logged, and leaves the result null.
        val formatArgs = getLocalizationArgs(keyPrefix)
        if (formatArgs == null) {
            result = res.getString(resId)
        } else {
            try {
                result = res.getString(resId, *formatArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for ${stripPrefix(keyPrefix)}: ${Arrays.toString(formatArgs)} Default value will be used.", e)
            }
        }
        return result
    }

    /**
     * Appends "_loc_key" to the key and reads that through getValue, so the legacy-prefix fallback
     * applies here too.
     */
    fun getLocalizationKey(key: String): String? {
        return getValue("${key}_loc_key")
    }

    /**
     * Returns null for a missing or empty value and also for malformed JSON, which is only logged.
     */
    fun getJsonArray(key: String): JSONArray? {
        val json = getValue(key)
        if (!TextUtils.isEmpty(json)) {
            try {
                return JSONArray(json)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key ${stripPrefix(key)}: $json, falling back to default")
            }
        }
        return null
    }

    /**
     * Every element is turned into a string with optString, so ["x",2] becomes ["x","2"]. A
     * missing or malformed array gives null.
     */
    fun getLocalizationArgs(key: String): Array<String?>? {
        val jsonArray = getJsonArray("${key}_loc_args")
        var values: Array<String?>? = null
        if (jsonArray != null) {
            values = arrayOfNulls(jsonArray.length())
            for (index in 0 until jsonArray.length()) {
                values[index] = jsonArray.optString(index)
            }
        }
        return values
    }

    /**
     * Gives true for "1" and for "true" in any letter case. Missing values and everything else
     * give false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getValue(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null for a missing or empty value, and for text that is not an integer (for example
     * "1.5"), which is also logged.
     */
    fun getInteger(key: String): Int? {
        val value = getValue(key)
        var result: Int? = null
        if (!TextUtils.isEmpty(value)) {
            try {
                result = value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${stripPrefix(key)}($value) into an int")
            }
        }
        return result
    }

    /**
     * Needs at least two entries; a single entry is rejected and logged, giving null. Entries are
     * read with optLong, so [0,300,200] becomes [0,300,200].
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings")
        var timings: LongArray? = null
        if (jsonArray == null) return null
        try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            timings = LongArray(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                timings[i] = jsonArray.optLong(i)
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
        }
        return timings
    }

    /**
     * Needs exactly three entries. The first is a colour string parsed by Color.parseColor, and
     * the other two are read with optInt. For example, ["#FF0000",100,200] gives [red,100,200].
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArray("gcm.n.light_settings")
        var lightsIntArray: IntArray? = null
        if (jsonArray == null) return null

        val lightSettings = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }

            // parseColor throws IllegalArgumentException for text it cannot parse, and this is
            // caught below along with the rejection of Color.BLACK. In every failure case the
            // result stays null.
            val color = Color.parseColor(jsonArray.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }

            lightSettings[0] = color
            lightSettings[1] = jsonArray.optInt(1)
            lightSettings[2] = jsonArray.optInt(2)
            lightsIntArray = lightSettings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $jsonArray. Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: $jsonArray. ${e.message}. Skipping setting LightSettings")
        }
        return lightsIntArray
    }

    /**
     * Returns null both when the value is absent and when it cannot be parsed as a long.
     */
    fun getEventTime(): Long? {
        val value = getValue("gcm.n.event_time")
        if (TextUtils.isEmpty(value)) return null
        try {
            return value!!.toLong()
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${stripPrefix("gcm.n.event_time")}($value) into a long")
            return null
        }
    }

    /**
     * Copies each entry into the HashMap delegate from the 22 constructor. Boxed scalars, strings
     * and object arrays are stored as they are, while primitive arrays are converted to boxed
     * arrays. Any other type, including Short, Char and nested maps, throws, and entries copied
     * before that point stay in the map.
     */
    fun boxPrimitiveArrays(data: HashMap<String, Any?>) {
        for ((key, value) in data) {
            val inputData = (delegate as HashMap<String, Any?>)
            // A null value is still recorded under its key rather than skipped.
            if (value == null) {
                inputData[key] = null
                continue
            }

            // Box primitives.
            val valueType: Class<*> = value.javaClass
            if (valueType == Boolean::class.javaObjectType ||
                valueType == Byte::class.javaObjectType ||
                valueType == Int::class.javaObjectType ||
                valueType == Long::class.javaObjectType ||
                valueType == Float::class.javaObjectType ||
                valueType == Double::class.javaObjectType ||
                valueType == String::class.java ||
                valueType == Array<Boolean>::class.java ||
                valueType == Array<Byte>::class.java ||
                valueType == Array<Int>::class.java ||
                valueType == Array<Long>::class.java ||
                valueType == Array<Float>::class.java ||
                valueType == Array<Double>::class.java ||
                valueType == Array<String>::class.java
            ) {
                inputData[key] = value
            } else if (valueType == kotlin.BooleanArray::class.java) {
                // The primitive-array branches all follow one pattern; for example, IntArray [1,2]
                // is stored as Array<Int> [1,2].
                inputData[key] = (value as kotlin.BooleanArray).toTypedArray()
            } else if (valueType == kotlin.ByteArray::class.java) {
                inputData[key] = (value as kotlin.ByteArray).toTypedArray()
            } else if (valueType == kotlin.IntArray::class.java) {
                inputData[key] = (value as kotlin.IntArray).toTypedArray()
            } else if (valueType == kotlin.LongArray::class.java) {
                inputData[key] = (value as kotlin.LongArray).toTypedArray()
            } else if (valueType == kotlin.FloatArray::class.java) {
                inputData[key] = (value as kotlin.FloatArray).toTypedArray()
            } else if (valueType == kotlin.DoubleArray::class.java) {
                inputData[key] = (value as kotlin.DoubleArray).toTypedArray()
            } else {
                throw IllegalArgumentException("Key ${key} has invalid type ${valueType}")
            }
        }
    }

    /**
     * Replies to the pending channel call with a null success result.
     */
    override fun onConsentInfoUpdateSuccess() {
        (delegate as CallResult).success(null)
    }

    /**
     * Builds a dynamic proxy that implements Consumer, loaded through the ClassLoader delegate, so
     * that layout updates reach layoutConsumer through ConsumerInvocationHandler.
     */
    @Throws(ClassNotFoundException::class)
    fun registerWindowLayoutListener(windowMetricsClient: Any,
        consumerClass: kotlin.jvm.internal.JavaClassReference,
        context: Activity,
        layoutConsumer: LayoutConsumer): ConsumerSubscription {

        val callbackInterface = ConsumerInvocationHandler(consumerClass, layoutConsumer)
        val classes = arrayOf(loadConsumerClass())
        val consumer = Proxy.newProxyInstance(delegate as ClassLoader, classes, callbackInterface)
        // Both add and remove are looked up by reflection on the client object's class. A missing
        // method raises NoSuchMethodException, which is not declared here.
        windowMetricsClient.javaClass
            .getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(windowMetricsClient, context, consumer)
        // The subscription keeps the remove method, the client and the same proxy, so removal
        // later unregisters exactly the consumer that was added.
        val removeMethod: Method = windowMetricsClient.javaClass.getMethod(
            "removeWindowLayoutInfoListener", loadConsumerClass())
        return ConsumerSubscription(removeMethod, windowMetricsClient, consumer)
    }

    /**
     * Converts the status code to its result name for logging, then passes the raw status on to
     * the receiver. Codes not in the table, 9 included, are logged with an empty message.
     */
    override fun onInstallResult(status: Int, data: Serializable?) {
        val resultType = when (status) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the profile-not-found, I/O and parse results are logged as errors, and for them
        // data must be a Throwable or null.
        if (status == 6 || status == 7 || status == 8) {
            Log.e("ProfileInstaller", resultType, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultType)
        }
        (delegate as ProfileInstallReceiver).setResultCode(status)
    }

    /**
     * Returns the factory delegate's feature list as it is.
     */
    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Asks the engine messenger for a queue built from default QueueOptions.
     */
    override fun makeBackgroundTaskQueue(): HandlerQueue {
        val taskSource = QueueOptions()
        return (delegate as EngineMessenger).makeTaskQueue(taskSource)
    }

    /**
     * Requires the AtomicLong delegate from the 16 constructor; each call adds exactly one.
     */
    override fun increment() {
        (delegate as AtomicLong).getAndAdd(1L)
    }

    /**
     * The factory returns an untyped provider, which BoundaryProxies.cast wraps as the requested
     * boundary interface; getStatics and getWebkitToCompatConverter do the same for their objects.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        val providerFactory = delegate as WebViewProviderFactoryBoundaryInterface
        val providerCompat = providerFactory.createWebView(view)
        return BoundaryProxies.cast(
            WebViewProviderBoundaryInterface::class.java,
            providerCompat
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Turns the name-to-granted map into two parallel arrays. Both are built by iterating the same
     * map, so keys and values line up; {a=true, b=false} gives grantResults [GRANTED, DENIED].
     */
    override fun onActivityResult(result: Any?) {
        val permissions = (result as Map<String, Boolean>).keys.toTypedArray()
        val grantResults = IntArray(result.values.size)
        val values = result.values.toTypedArray()
        for (i in values.indices) {
            grantResults[i] = if (values[i]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }

        val pendingLaunches = (delegate as FragmentController).pendingLaunches
        // Pending launches are handled first in, first out, so each result goes to the oldest
        // request still waiting. If none is waiting, only a warning is logged.
        val request = pendingLaunches.pollFirst()
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this)
            return
        }

        // The fragment is found by the request's who id. If it is no longer active, the result is
        // dropped with a warning.
        val who = request.who
        val f = (delegate as FragmentController).fragmentStore.findActiveFragment(who)
        if (f == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who)
        } else {
            f.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
        }
    }

    /**
     * Forwards unchanged to the engine messenger. A null queue is what setMessageHandler passes.
     */
    override fun setMessageHandlerOnQueue(method: String, v: ChannelMessageHandler?, taskQueue: HandlerQueue?) {
        (delegate as EngineMessenger).setMessageHandlerOnQueue(method, v, taskQueue)
    }

    /**
     * Forwards unchanged. A null reply is what send passes when no answer is expected.
     */
    override fun sendWithReply(method: String, v: ByteBuffer?, reply: ChannelReply?) {
        (delegate as EngineMessenger).sendWithReply(method, v, reply)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val delegateAsGetter = (delegate as WebViewProviderFactoryBoundaryInterface)
        val staticsCompat = delegateAsGetter.statics
        return BoundaryProxies.cast(StaticsBoundaryInterface::class.java, staticsCompat) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val delegateAsGetter = (delegate as WebViewProviderFactoryBoundaryInterface)
        val converterCompat = delegateAsGetter.webkitToCompatConverter
        return BoundaryProxies.cast(
            WebkitToCompatConverterBoundaryInterface::class.java,
            converterCompat
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Fire-and-forget: the same path as sendWithReply, with no reply.
     */
    override fun send(method: String, v: ByteBuffer?) {
        (delegate as EngineMessenger).sendWithReply(method, v, null)
    }

    override fun onNetworkResponse(appId: String, status: Int,
                   error: IOException?, body: ByteArray?,
                   headers: Map<*, *>?) {
        (delegate as NetworkResponseHandler).handleNetworkResponse(appId, status, error, body, headers)
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Registers the handler with no task queue, through the same call as setMessageHandlerOnQueue.
     */
    override fun setMessageHandler(method: String, handler: ChannelMessageHandler?) {
        (delegate as EngineMessenger).setMessageHandlerOnQueue(method, handler, null)
    }

    /**
     * The delegate must be a suspend block that takes the wrapped collector. The wrapper is tied
     * to the coroutine context of this collect call.
     */
    override suspend fun collect(collector: FlowSink) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            (delegate as suspend (SafeFlowCollector) -> Unit).invoke(safeCollector)
        } finally {
            // Runs on normal completion, on exception and on cancellation, so the wrapper is
            // always released.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * The source must be an HlsStreamWrapper or null, or the cast throws. The request is then
     * reported for the whole period instead of the single wrapper.
     */
    override fun onContinueLoadingRequested(source: LoadingSource?) {
        source as HlsStreamWrapper?
        val session = delegate as HlsPeriod
        session.callback.onContinueLoadingRequested(session)
    }

    /**
     * The delegate is a weak reference to the ad holder. If the holder has already been collected,
     * the ad is ignored and nothing is rendered or reported.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val weakTrObj = delegate as WeakReference<*>
        if (weakTrObj.get() == null) {
            return
        }
        val trObj = weakTrObj.get() as NativeAdHolder
        val styles = trObj.templateStyle
        val inflater = trObj.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val template = inflater.inflate(styles.templateType.layoutId, null) as TemplateView
        // Starts from a fresh TemplateStyle and copies only the fields that are set. Anything left
        // null in the holder's style keeps TemplateStyle's own default.
        val newStyles = TemplateStyle()

        val mainBackground = styles.mainBackgroundColor
        if (mainBackground != null) {
            newStyles.mainBackgroundColor = mainBackground
        }
        val callToAction = styles.callToActionStyle
        if (callToAction != null) {
            val background = callToAction.backgroundColor
            if (background != null) {
                newStyles.callToActionBackgroundColor = background
            }
            val textColor = callToAction.textColor
            if (textColor != null) {
                newStyles.callToActionTextColor = textColor.color
            }
            val fontStyle = callToAction.fontStyle
            if (fontStyle != null) {
                newStyles.callToActionTypeface = fontStyle.typeface()
            }
            if (callToAction.textSize() != null) {
                newStyles.callToActionTextSize = callToAction.textSize()
            }
        }
        val primaryText = styles.primaryTextStyle
        if (primaryText != null) {
            val background = primaryText.backgroundColor
            if (background != null) {
                newStyles.primaryTextBackgroundColor = background
            }
            val textColor = primaryText.textColor
            if (textColor != null) {
                newStyles.primaryTextColor = textColor.color
            }
            val fontStyle = primaryText.fontStyle
            if (fontStyle != null) {
                newStyles.primaryTextTypeface = fontStyle.typeface()
            }
            if (primaryText.textSize() != null) {
                newStyles.primaryTextSize = primaryText.textSize()
            }
        }
        val secondaryText = styles.secondaryTextStyle
        if (secondaryText != null) {
            val background = secondaryText.backgroundColor
            if (background != null) {
                newStyles.secondaryTextBackgroundColor = background
            }
            val textColor = secondaryText.textColor
            if (textColor != null) {
                newStyles.secondaryTextColor = textColor.color
            }
            val fontStyle = secondaryText.fontStyle
            if (fontStyle != null) {
                newStyles.secondaryTextTypeface = fontStyle.typeface()
            }
            if (secondaryText.textSize() != null) {
                newStyles.secondaryTextSize = secondaryText.textSize()
            }
        }
        val tertiaryText = styles.tertiaryTextStyle
        if (tertiaryText != null) {
            val background = tertiaryText.backgroundColor
            if (background != null) {
                newStyles.tertiaryTextBackgroundColor = background
            }
            val textColor = tertiaryText.textColor
            if (textColor != null) {
                newStyles.tertiaryTextColor = textColor.color
            }
            val fontStyle = tertiaryText.fontStyle
            if (fontStyle != null) {
                newStyles.tertiaryTextTypeface = fontStyle.typeface()
            }
            if (tertiaryText.textSize() != null) {
                newStyles.tertiaryTextSize = tertiaryText.textSize()
            }
        }

        // Styles are applied before the ad is bound to the view.
        template.setStyles(newStyles)

        // Assign native ad object to the native view.
        trObj.templateView = template
        // The holder already references this template view when the ad is attached.
        template.setNativeAd(ad)
        val adManager = trObj.adManager
        // The paid-event listener is registered before onAdLoaded is reported to the manager.
        ad.setOnPaidEventListener(IndexedCallback(26, adManager, trObj))

        adManager.onAdLoaded(trObj.adId, ad.responseInfo)
    }

    /**
     * Returns LoadRunner.DEFAULT_ERROR_ACTION for every error, whatever the error count. The
     * loadable must be a LoadOperation and the delegate a LoadSession, or the casts throw.
     */
    override fun onLoadError(loadable: LoadTask, elapsedMs: Long, durationMs: Long, error: IOException?, errorCount: Int): ErrorAction {
        val call = loadable as LoadOperation
        val session = (delegate as LoadSession)
        if (!session.released) {
            val pendingCallback = session.pendingCallback
        }
        return LoadRunner.DEFAULT_ERROR_ACTION
    }

    /**
     * Only checks that the loadable is a LoadOperation; nothing else happens on completion.
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedMs: Long, durationMs: Long) {
        val call = loadable as LoadOperation
    }

    /**
     * Same cast check as onLoadCompleted; the released flag is not read.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean) {
        val call = loadable as LoadOperation
    }

    /**
     * Handles one event for the OverlayController delegate: it first may take a session id from
     * the event, then reacts to the event code.
     */
    override fun zza(event: zzfru) {
        val overlay = delegate as OverlayController

        // A non-empty zzb() value replaces sessionId only while the zzlx flag reads false, and
        // that flag is cast straight to Boolean.
        if (!TextUtils.isEmpty(event.zzb())) {
            val flag: zzbbp = zzbby.zzlx
            if (!(ClientFlags.instance.flagStore.zzb(flag) as Boolean)) {
                overlay.sessionId = event.zzb()
            }
        }

        // Code 8157 clears the session and marks the overlay inactive. Codes 8152, 8153 and 8155
        // queue the opened, clicked and close events, each with an empty map. Any code not listed
        // is ignored.
        when (event.zza()) {
            8157 -> {
                overlay.sessionId = null
                overlay.sessionData = null
                overlay.active = false
            }
            8152 -> {
                val map = HashMap<String, String>()
                zzbza.zzf.execute(EventRunnable(overlay, "onLMDOverlayOpened", map, 10))
            }
            8153 -> {
                val map = HashMap<String, String>()
                zzbza.zzf.execute(EventRunnable(overlay, "onLMDOverlayClicked", map, 10))
            }
            8155 -> {
                val map = HashMap<String, String>()
                zzbza.zzf.execute(EventRunnable(overlay, "onLMDOverlayClose", map, 10))
            }
            // The three failure codes share one event and pass the numeric code as text under
            // "error"; for example, 8161 gives {error="8161"}.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = event.zza().toString()
                zzbza.zzf.execute(EventRunnable(overlay, "onLMDOverlayFailedToOpen", map, 10))
            }
        }
    }
}
