package app.plugin.bridge

import D5.MediaSourceList
import D5.K_2

import E3.LoadableParser
import E3.BaseDataSourceFactory

import H0.MediaPeriodId
import H0.LoadErrorEventRunnable
import H0.MediaSourceEventListener
import H0.LoadEventInfo

import M.ViewCompat

import S6.ChannelReplyCallback

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.TypedArray
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.view.KeyEvent
import android.widget.ImageView

import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.firebase_auth_api.zzadv
import com.google.android.gms.internal.firebase_auth_api.zzae
import com.google.android.gms.internal.firebase_auth_api.zzaed
import com.google.android.gms.internal.firebase_auth_api.zzagt
import com.google.android.gms.internal.firebase_auth_api.zzagw
import com.google.android.gms.internal.firebase_auth_api.zzv
import com.google.android.gms.internal.firebase_auth_api.zzzp
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import e2.IdCounterAndCharCombiner

import app.plugin.bridge.TagLogger
import app.plugin.bridge.BinderCall

import i5.PhoneFactorInfo

import io.flutter.view.FlutterCallbackInformation

import j5.G_2

import java.io.IOException
import java.util.Objects
import java.util.PriorityQueue

import m3.SampleQueue

import n0.HandlerWrapper

import o6.KeyEventResponder

import org.json.JSONException
import org.json.JSONObject

import p0.ContextDataSource

import r0.LoadEventRunnable
import r0.M_2

import s3.HlsPlaylistParser
import s3.HlsPlaylistParserFactory

import y6.MethodCallHandler

/**
 * One class serves many unrelated roles; kind selects which, and primary/secondary hold that
 * role's state, so every cast below assumes the matching constructor was used.
 */
class MultiHandler :
    BinderCall,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    LoadableParser,
    MethodCallHandler,
    KeyEventResponder,
    p0.DataSourceFactory,
    MediaSourceEventListener,
    w0.DrmEventListener,
    HlsPlaylistParserFactory {

    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(
        context: Context,
        baseFactory: BaseDataSourceFactory?
    ) {
        this.kind = 21
        this.primary = context.applicationContext
        this.secondary = baseFactory
    }

    constructor(
        assets: AssetManager?,
        assetFilePath: String?,
        callbackInfo: FlutterCallbackInformation?
    ) {
        this.kind = 24
        this.primary = assetFilePath
        this.secondary = callbackInfo

    }

    constructor(channel: x6.KeyEventChannel?) {
        this.kind = 19
        this.secondary = IdCounterAndCharCombiner()
        this.primary = channel
    }

    override fun B(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: E0.MediaLoadData,
        error: IOException,
        canceled: Boolean
    ) {
        val pair = this.resolveWindowPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (this.secondary as MediaSourceList).eventHandler as HandlerWrapper
            handler.post(LoadErrorEventRunnable(this, pair, loadEventInfo, mediaLoadData, error, canceled, 3))
        }
    }

    override fun C(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: E0.MediaLoadData,
    ) {
        resolveWindowPeriod(windowIndex, mediaPeriodId)?.let {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(r0.FormatEventRunnable(this, it, mediaLoadData, 1))
        }
    }

    override fun onMethodCall(
        call: t2.MethodCall,
        result: x6.MethodResult
    ) {
        val args = call.arguments
        if (args !is Map<*, *>) {
            throw IllegalArgumentException("Map arguments expected")
        }

        val client = secondary as l6.ShareResultManager
        val isReady = client.ready
        // Whether or not the flag was set, the pending result is replaced by this call's result; a
        // result still waiting from an earlier call is first failed with the unavailable code so
        // it is never left unanswered.
        if (isReady.compareAndSet(true, false)) {
            SharePlusPendingIntent.result = ""
            isReady.set(false)
            client.pendingResult = result
        } else {
            val prevResult = client.pendingResult
            prevResult?.success("dev.fluttercommunity.plus/share/unavailable")
            SharePlusPendingIntent.result = ""
            isReady.set(false)
            client.pendingResult = result
        }

        try {
            when (call.method as String?) {
                "share" -> {
                    val shareText = call.argument("text") as String
                    val shareSubject = call.argument("subject") as String?
                    (primary as A3.ShareHelper).share(shareText, shareSubject)
                }

                "shareUri" -> {
                    val uri = call.argument("uri") as String
                    (primary as A3.ShareHelper).share(uri, null)
                }

                "shareFiles" -> {
                    // paths is required: a missing value throws here and is reported through the
                    // catch below, while mimeTypes, text and subject may be null.
                    val paths = call.argument("paths")!! as List<String>
                    val mimeTypes = call.argument("mimeTypes") as List<String>?
                    val text = call.argument("text") as String?
                    val subject = call.argument("subject") as String?
                    (primary as A3.ShareHelper).shareFiles(paths, mimeTypes, text, subject)
                }

                else -> {
                    // Unknown method names are answered through notImplemented() rather than left pending,
                    // though the stored result still points at this call.
                    result.notImplemented()
                }
            }
        } catch (t: Throwable) {
            // On failure the flag is set back to true and the pending result dropped, so the next
            // call takes the first branch and does not fail a result that has already been
            // answered here.
            client.ready.set(true)
            client.pendingResult = null
            result.error(t, "Share failed", t.message)
        }
    }

    override fun E(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: E0.MediaLoadData
    ) {
        val pair = (this.resolveWindowPeriod(windowIndex, mediaPeriodId))
        if (pair != null) {
            ((this.secondary as MediaSourceList).eventHandler as HandlerWrapper).post(LoadEventRunnable(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    override fun createDataSource() : p0.DataSource {
        val factory = (secondary as BaseDataSourceFactory).createDataSource()
        return ContextDataSource(primary as Context, factory)
    }

    @Throws(M2.GoogleAuthException::class, RemoteException::class, IOException::class)
    override fun call(binder: IBinder): Any? {
        val service = zze.zzb(binder)
        val bundle = secondary as Bundle?

        val extractIdTokenWithAuthority = service.zzd(primary as String?, bundle)
        // A null bundle means the service gave no answer at all, which is reported as an
        // IOException rather than the error exception below.
        if (extractIdTokenWithAuthority == null) {
            TagLogger.AUTH_UTIL.warn("Service call returned null.")
            throw IOException("Service unavailable.")
        }
        val errorMessage: String? = extractIdTokenWithAuthority.getString("Error")
        // Success is signalled by booleanResult alone; the Error string is read first so it can be
        // carried by the thrown exception when that flag is false.
        if (
            extractIdTokenWithAuthority.getBoolean("booleanResult")
        ) {
            return null
        }
        throw M2.GoogleAuthException(errorMessage)
    }

    override fun handleEvent(
        keyEvent: KeyEvent,
        callback: I0.KeyEventHandledCallback
    ) {
        val keyAction = keyEvent.action

        // We only handle key up/down.
        if (keyAction == KeyEvent.ACTION_DOWN || keyAction == KeyEvent.ACTION_UP) {
            val character = (secondary as IdCounterAndCharCombiner).combine(keyEvent.unicodeChar)
            val channel = (primary as x6.KeyEventChannel)
                // The map carries both the code point with no meta state applied (plainCodePoint)
                // and with the current meta state (codePoint), so the receiver can tell shifted
                // from plain keys.
                channel.channel.send(
                    hashMapOf(
                        "type" to (if (keyAction == KeyEvent.ACTION_UP) "keyup" else "keydown"),
                        "keymap" to "android",
                        "flags" to keyEvent.flags,
                        "plainCodePoint" to keyEvent.getUnicodeChar(0),
                        "codePoint" to keyEvent.unicodeChar,
                        "keyCode" to keyEvent.keyCode,
                        "scanCode" to keyEvent.scanCode,
                        "metaState" to keyEvent.metaState,
                        "character" to character.toString(),
                        "source" to keyEvent.source,
                        "deviceId" to keyEvent.deviceId,
                        "repeatCount" to keyEvent.repeatCount,
                    ), v5.ChannelReply(
                        ChannelReplyCallback(
                            callback,
                            14
                        )
                    )
                )
        } else {
            callback.onKeyEventHandled(false)
        }
    }

    fun copyToBundle(map: Map<String?, String?>) {
        for ((key, value) in map) {
            (primary as Bundle).putString(key, value)
        }
    }

    fun updateImageTint() {
        val imageView = (primary as ImageView)
        val drawable = imageView.drawable
        if (drawable != null) {
            val rect = o.DrawableUtils.emptyRect
        }
        if (drawable != null) {
            val mImageTint = secondary as L1.TintInfo?
            if (mImageTint != null) {
                o.TintHelper.tintDrawable(drawable, mImageTint, imageView.drawableState)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(
        uri: Uri?,
        source: E3.DataSourceInputStream
    ): Any {
        val response =
            (primary as LoadableParser).parse(
                uri,
                source
            ) as l3.FilterableManifest
        val properties =  (secondary as List<*>?)
        // Property filtering is applied only when a non-empty list was given; an empty or null
        // list returns the response unchanged.
        return if (properties != null && !properties.isEmpty()) response.filter(properties) as l3.FilterableManifest else response
    }

    override fun createPlaylistParser(): LoadableParser {
        // The copy keeps the same property list and kind 10, so the wrapper survives when the
        // wrapped object is rebuilt.
        return MultiHandler(10, (primary as P6.DefaultPlaylistParserFactory).createPlaylistParser(), secondary as List<*>?)
    }

    override fun createPlaylistParser(playlist: hls.MultivariantPlaylist, mediaPlaylist: hls.MediaPlaylist): LoadableParser {
        primary as P6.DefaultPlaylistParserFactory
        return MultiHandler(10, HlsPlaylistParser(playlist, mediaPlaylist), secondary as List<*>?)
    }

    fun clear(){
        this.primary = null
        this.secondary = null
    }

    fun getDependentWorkIds(currentEnqueuedIds: String?): ArrayList<String?> {
        // A null id is bound as SQL NULL, which never matches with "=", so the result is then
        // empty.
        val _statement: I1.RoomSQLiteQuery = I1.RoomSQLiteQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (currentEnqueuedIds == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, currentEnqueuedIds)
        }
        (primary as WorkDatabase_Impl).b()
        val _cursor: Cursor = (primary as WorkDatabase_Impl).g(_statement)
        try {
            // The count only sizes the list; rows are collected until the cursor runs out.
            val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Maps a child window and period to the outer ones: the window index is shifted by holder.firstWindowIndex,
     * and the period id is rebuilt with its periodUid value paired with holder.uid. For example, with
     * holder.firstWindowIndex = 2, window 1 becomes window 3.
     */
    fun resolveWindowPeriod(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?
    ): Pair<Int, MediaPeriodId?>? {
        val holder = (primary as r0.MediaSourceHolder)
        var childPeriodId: MediaPeriodId? = null
        // A null period id passes through as null; a non-null id that matches no entry in holder.mediaPeriodIds
        // by its windowSequenceNumber value makes the result null and the event is dropped.
        if (mediaPeriodId != null) {
            var index = 0
            while (true) {
                if (index >= holder.mediaPeriodIds.size) {
                    break
                }
                if ((holder.mediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                    index++
                } else {
                    // reading the static field initializes its class
                    M_2.k
                    childPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (childPeriodId == null) {
                return null
            }
        }
        // Every forwarding listener below posts only when this returns non-null.
        return Pair.create(windowIndex + holder.firstWindowIndex, childPeriodId)
    }

    fun getLongPreference(key: String?): Long? {
        val _statement: I1.RoomSQLiteQuery = I1.RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        _statement.bindString(1, key)
        (primary as WorkDatabase_Impl).b()
        val _cursor: Cursor = (primary as WorkDatabase_Impl).g(_statement)
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun m(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: E0.MediaLoadData
    ) {
        resolveWindowPeriod(windowIndex, mediaPeriodId)?.let {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post( LoadEventRunnable(this, it, loadEventInfo, mediaLoadData, 0))
        }
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val _statement: I1.RoomSQLiteQuery = I1.RoomSQLiteQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        (primary as WorkDatabase_Impl).b()
        val _cursor: Cursor = (primary as WorkDatabase_Impl).g(_statement)
        try {
            val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    fun insert(entity: n2.KeyValueRow) {
        val database = primary as WorkDatabase_Impl
        // Begin, mark successful, end: if insert() throws, h() is skipped and f() ends the transaction
        // without committing.
        database.b()
        database.c()
        try {
            (secondary as n2.InsertionAdapter).insert(entity)
            database.h()
        } finally {
            database.f()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 5 serves the identity-provider activity and every other kind the reCAPTCHA
        // activity; the two branches differ only in logging.
        when(kind){
            5 -> {
                GenericIdpActivity.U
                val intent = Intent("android.intent.action.VIEW")
                val activity = secondary as GenericIdpActivity
                val resolveInfo = activity.packageManager.resolveActivity(intent, 0)
                val packageName = primary as String?
                if (resolveInfo != null) {
                    val resolveInfo2 = activity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    // Custom tabs are used only when some installed service handles the custom
                    // tabs action; otherwise a plain browser VIEW intent is started.
                    if (resolveInfo2 != null && !resolveInfo2.isEmpty()) {
                        val signInWithCustomTabHelper = D3.CustomTabsIntentBuilder().build()
                        val intent2 = (signInWithCustomTabHelper.primary as Intent)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                        signInWithCustomTabHelper.launchCustomTab(activity, task.result as Uri)
                    } else {
                        val intent2 = Intent(
                            "android.intent.action.VIEW",
                            task.result as Uri
                        ).putExtra("com.android.browser.application_id", packageName)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent2)
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadv.zzb(activity, packageName)
                }
            }
            else -> {
                RecaptchaActivity.U
                val intent = Intent("android.intent.action.VIEW")
                val activity = secondary as RecaptchaActivity
                val resolveInfo = activity.packageManager.resolveActivity(intent, 0)
                val packageName = primary as String?

                if (resolveInfo != null) {
                    val resolveInfo2 = activity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (resolveInfo2 != null && !resolveInfo2.isEmpty()) {
                        val signInWithCustomTabHelper = D3.CustomTabsIntentBuilder().build()
                        val intent2 = (signInWithCustomTabHelper.primary as Intent)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        signInWithCustomTabHelper.launchCustomTab(activity, task.result as Uri)
                    } else {
                        val intent2 = Intent(
                            "android.intent.action.VIEW",
                            task.result as Uri
                        ).putExtra("com.android.browser.application_id", packageName)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent2)
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadv.zzb(activity, packageName)
                }
            }
        }

    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            4 -> {
                val tokenResult = task.result as i5.IdTokenResult
                // The user's app name, stored in secondary, chooses which FirebaseAuth instance
                // receives the call.
                val instance = FirebaseAuth.getInstance(a5.FirebaseApp.getInstance((secondary as j5.SignedInUser).appName))
                val tenantId = tokenResult.token
                // The tenant id from the task result is checked for null and then for emptiness
                // before use.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(tenantId)
                val credential = primary as i5.ActionCodeSettings
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(tenantId)
                val tenantId2 = instance.tenantId
                // A tenant already set on the auth instance overrides the one on the credential.
                if (tenantId2 != null) {
                    credential.tenantId = tenantId2
                }
                return instance.backend.zza(instance.app, credential, tenantId)
            }
            7 -> {
                var task2: Task<RecaptchaTasksClient>
                // A failed task is turned into a failed task carrying its message; both the
                // exception and the message must be non-null or the checks throw.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(exception)
                    val message = exception!!.message
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(message)
                    task2 = Tasks.forException(j5.AuthException(message))
                } else {
                    val result = task.result as zzagt
                    val siteKey = result.zza()
                    if (zzae.zzc(siteKey)) {
                        val errorMessage = N6.Strings.concat(
                            "No Recaptcha Enterprise siteKey configured for tenant/project ",
                            primary as String?
                        )
                        task2 = Tasks.forException(j5.AuthException(errorMessage))
                    } else {
                        val split = zzv.zza('/').zza(siteKey)
                        // The site key must split on '/' into exactly four parts; the last one is
                        // the key. For example "a/b/c/KEY" gives KEY, while "a/b/KEY" is rejected.
                        val parsedKey = if (split.size != 4) null else split[3]
                        if (TextUtils.isEmpty(parsedKey)) {
                            val errorMessage = N6.Strings.concat("Invalid siteKey format ", siteKey)
                            task2 = Tasks.forException(Exception(errorMessage))
                        } else {

                            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                                val msg2 = "Successfully obtained site key for tenant " + (primary as String?)
                                Log.i("RecaptchaHandler", msg2)
                            }
                            val recaptchaHandler = secondary as K_2
                            recaptchaHandler.f as G_2
                            val app = recaptchaHandler.d as a5.FirebaseApp
                            app.checkNotDeleted()
                            val application = app.applicationContext as Application
                            task2 = Recaptcha.fetchTaskClient(
                                application,
                                parsedKey as String
                            )
                            val recaptchaHandler2 = secondary as K_2
                            val tenantProjectIdentifier2 = primary as String?
                            synchronized(recaptchaHandler2.a) {
                                recaptchaHandler2.c = result
                                (recaptchaHandler2.b as HashMap<String?, Any?>)[tenantProjectIdentifier2] =
                                    task2
                            }
                        }
                    }
                }
                return task2
            }
            else -> {
                val handler = primary as p4.RpcClient
                if (task.isSuccessful) {
                    val bundle = task.result as Bundle?
                    if (bundle != null && bundle.containsKey("google.messenger")) {
                        return handler.send(secondary as Bundle).onSuccessTask(p4.ExecutorHolder.directExecutor, p4.ReplyContinuation.instance)
                    }
                }
                return task
            }
        }
    }

    override fun toString(): String {
        return when(kind){
            // Only kind 24 carries the asset path in primary and callback info in secondary; other
            // kinds use the default form.
            24 -> "DartCallback( bundle path: ${primary as String?}, library path: ${(secondary as FlutterCallbackInformation).callbackLibraryPath}, function: ${(secondary as FlutterCallbackInformation).callbackName} )"
            else -> super.toString()
        }
    }

    override fun x(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: E0.MediaLoadData
    ) {
        resolveWindowPeriod(windowIndex, mediaPeriodId)?.let {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(LoadEventRunnable(this, it, loadEventInfo, mediaLoadData, 1))
        }
    }

    override fun z(
        windowIndex: Int, mediaPeriodId: MediaPeriodId?,
        mediaLoadData: E0.MediaLoadData
    ) {
        resolveWindowPeriod(windowIndex, mediaPeriodId)?.let {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(r0.FormatEventRunnable(this, it, mediaLoadData, 0))
        }
    }

    constructor(primary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    // the flag only tells this constructor apart from the others
    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 22
        val interfaceDescriptor = binder.interfaceDescriptor
        // A plain Messenger goes in primary and the compat wrapper goes in secondary, so exactly
        // one of the two is non-null; any other descriptor throws.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            this.secondary = p4.CompatMessenger(binder)
            this.primary = null
        }
    }

    constructor(shareHelper: A3.ShareHelper?, manager: l6.ShareResultManager) {
        this.kind = 11
        this.primary = shareHelper
        this.secondary = manager
    }

    constructor(providerId: String?, auth: FirebaseAuth) {
        this.kind = 3
        // secondary is the full argument bundle, and primary is the nested custom-params bundle
        // that copyToBundle fills in later; filling it after construction still reaches the outer
        // bundle because the same object is stored.
        val bundle = Bundle()
        this.secondary = bundle
        val customParams = Bundle()
        this.primary = customParams
        val app = auth.app
        app.checkNotDeleted()
        bundle.putString("com.google.firebase.auth.KEY_API_KEY", app.options.apiKey)
        bundle.putString("com.google.firebase.auth.KEY_PROVIDER_ID", providerId)
        bundle.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", customParams)
        bundle.putString("com.google.firebase.auth.internal.CLIENT_VERSION", zzaed.zza().zzb())
        bundle.putString("com.google.firebase.auth.KEY_TENANT_ID", auth.getTenantId())
        val app2 = auth.app
        app2.checkNotDeleted()
        bundle.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", app2.name)
        bundle.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", auth.customAuthDomain)
    }

    constructor(database: WorkDatabase_Impl?, kind: Int) {
        this.kind = kind
        // Kinds 13, 14 and 15 choose the n2.InsertionAdapter variant (1, 3, 6); any other kind gets variant 0.
        when (kind) {
            13 -> {
                this.primary = database
                this.secondary = n2.InsertionAdapter(database, 1)
            }
            14 -> {
                this.primary = database
                this.secondary = n2.InsertionAdapter(database, 3)
            }
            15 -> {
                this.primary = database
                this.secondary = n2.InsertionAdapter(database, 6)
            }
            else -> {
                this.primary = database
                this.secondary = n2.InsertionAdapter(database, 0)
            }
        }
    }

    constructor() {
        this.kind = 20
        // primary and secondary start as an empty LongSparseArray and an empty PriorityQueue.
        this.primary = LongSparseArray<Any>()
        this.secondary = PriorityQueue<Any>()
    }

    /**
     * Delegates with a default BaseDataSourceFactory built from 3.
     */
    constructor(context: Context) : this(context, BaseDataSourceFactory(3))

    fun launchCustomTab(context: Context, uri: Uri) {
        // The stored intent is changed in place, so the last uri set stays on it between launches.
        val intent = (this.primary as Intent)
        intent.data = uri
        C.ContextHelper.startActivity(context, intent, this.secondary as Bundle?)
    }

    fun applyStyleAttributes(styleAttrId: Int) {
        val view = (this.primary as ImageView)
        val context = view.getContext()
        val styleable = h.StyleableAttrs.imageView
        val attrs = Z2.TintTypedArray.obtainStyledAttributes(context, null, styleable, styleAttrId)
        val attributeSet: AttributeSet? = null
        ViewCompat.saveAttributeDataForStyleable(
            view,
            view.getContext(),
            styleable,
            attributeSet,
            attrs.wrapped as TypedArray,
            styleAttrId
        )

        // attrs.recycle() runs in finally so the styled attributes are released even when reading them
        // throws.
        try {
            var mDrawable = view.drawable
            val typedArray = attrs.wrapped as TypedArray
            if (mDrawable == null) {
                // The style's drawable, index 1, is used only when the view has none; -1 means no
                // resource.
                val resId = typedArray.getResourceId(1, -1)
                if (resId != -1) {
                    mDrawable = i.DrawableLoader.getDrawable(view.getContext(), resId)
                    if (mDrawable != null) {
                        view.setImageDrawable(mDrawable)
                    }
                }
            }

            if (mDrawable != null) {
                val rect = o.DrawableUtils.emptyRect
            }

            if (typedArray.hasValue(2)) {
                R.ImageViewCompat.setImageTintList(view, attrs.getColorStateList(2))
            }

            if (typedArray.hasValue(3)) {
                R.ImageViewCompat.setImageTintMode(view, o.DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null))
            }

        } finally {
            attrs.recycle()
        }

    }

    /**
     * primary and secondary are parallel arrays: the first index whose type matches selects the
     * output. With no match, a warning is logged and a P2.DiscardingTrackOutput is returned instead.
     */
    fun getTrackOutput(trackType: Int): P2.TrackOutput {
        var i = 0
        while (true) {
            if (i >= (primary as IntArray).size) {
                break
            }
            if (trackType == (primary as IntArray)[i]) {
                return (secondary as Array<SampleQueue>)[i]
            }
            i++
        }
        F3.LogHelper.warn("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return P2.DiscardingTrackOutput()
    }

    fun parseUserFromJson(obj: JSONObject?): j5.SignedInUser? {
        try {
            val cachedTokenState = obj!!.getString("cachedTokenState")
            val applicationName = obj.getString("applicationName")
            val anonymous = obj.getBoolean("anonymous")
            var version = obj.getString("version")
            // getString throws rather than returning null for a missing key, so a missing version
            // ends in the JSONException branch instead of falling back to "2".
            if (version == null) {
                version = "2"
            }
            val userInfos = obj.getJSONArray("userInfos")
            val length = userInfos.length()
            // A user with no userInfos entries is treated as absent and null is returned.
            if (length == 0) {
                return null
            }
            val arrayList = ArrayList<j5.ProviderUserInfo?>(length)
            for (i in 0 until length) {
                arrayList.add(
                    j5.ProviderUserInfo.fromJson(
                        userInfos.getString(
                            i
                        )
                    )
                )
            }
            val app = a5.FirebaseApp.getInstance(applicationName)
            val user = j5.SignedInUser(app, arrayList)
            if (!TextUtils.isEmpty(cachedTokenState)) {
                val tokenState: zzagw = zzagw.zzb(cachedTokenState)
                com.google.android.gms.common.internal.Preconditions.checkNotNull(tokenState)
                user.tokenState = tokenState
            }
            // anonymous is only ever set to false here, never to true, so a non-anonymous record clears
            // whatever value was there.
            if (!anonymous) {
                user.anonymous = false
            }
            user.version = version
            if (obj.has("userMetadata")) {
                val metadata = j5.UserMetadata.fromJson(obj.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.metadata = metadata
                }
            }
            if (obj.has("userMultiFactorInfo")) {
                val multiFactorInfos = obj.getJSONArray("userMultiFactorInfo")
                if (multiFactorInfos != null) {
                    val arrayList2 = ArrayList<Any?>()
                    for (i2 in 0 until multiFactorInfos.length()) {
                        val infoJson = multiFactorInfos.getString(i2)
                        val infoObject = JSONObject(infoJson)
                        val factorIdKey = infoObject.optString("factorIdKey")
                        if ("phone" == factorIdKey) {
                            arrayList2.add(PhoneFactorInfo.fromJson(infoObject))
                        } else if (Objects.equals(factorIdKey, "totp")) {
                            arrayList2.add(i5.TotpFactorInfo.fromJson(infoObject))
                        } else {
                            // Unknown factor types add null, so list positions stay aligned with
                            // the JSON array.
                            arrayList2.add(null)
                        }
                    }
                    user.setFactors(arrayList2)
                }
            }
            if (obj.has("passkeyInfo")) {
                val passkeyInfos = obj.getJSONArray("passkeyInfo")
                if (passkeyInfos != null) {
                    val arrayList3 = ArrayList<Any?>()
                    for (i3 in 0 until passkeyInfos.length()) {
                        arrayList3.add(
                            i5.PasskeyInfo.fromJson(
                                JSONObject(
                                    passkeyInfos.getString(
                                        i3
                                    )
                                )
                            )
                        )
                    }
                    user.passkeys = arrayList3
                }
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((secondary as t4.Logger).tag, e)
            return null
        } catch (e2: ArrayIndexOutOfBoundsException) {
            Log.wtf((secondary as t4.Logger).tag, e2)
            return null
        } catch (e3: IllegalArgumentException) {
            Log.wtf((secondary as t4.Logger).tag, e3)
            return null
        } catch (e4: zzzp) {
            Log.wtf((secondary as t4.Logger).tag, e4)
            return null
        }
    }

    companion object {

        @JvmField
        var sharedInstance: MultiHandler? = null

    }
}
