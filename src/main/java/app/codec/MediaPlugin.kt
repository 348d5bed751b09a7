/*
 * Puts many unrelated callback interfaces on one class whose kind number is fixed by the
 * constructor. The class picks subtitle parsers by MIME type, creates synchronous MediaCodec
 * adapters, builds HLS playlist parsers, returns unseekable seek maps for two extractor APIs,
 * fills in preference summaries, wraps Firebase components and maps task outcomes. supportsFormat,
 * getSupportLevel and createSubtitleDecoder all accept the same eight MIME constants declared at
 * the bottom, so a new format has to be added to all three. The companion helpers find native
 * libraries inside the installed APK and its splits, and both library lookups get their paths from
 * getApkPaths.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import app.dispatch.Container
import channels.Channel
import codecs.SyncCodecAdapter
import common.SharedHolder
import dvb.DvbSubtitleParser
import errors.ServiceException
import extractor.ExtractorInputSource
import extractor.SeekIndex as SeekMapping
import extractor.UnseekableIndex as UnseekableMapping
import factory.InstanceFactory
import format.MediaFormatInfo
import handlers.CallHandler
import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.PlaylistParser
import hls.PlaylistParserFactory
import jobs.JobConfig
import jobs.JobResult
import jobs.JobStarter
import legacyextractor.LegacyInput
import legacyextractor.LegacySeekMap
import legacyextractor.LegacyUnseekable
import mediacodec.AdapterFactory
import mediacodec.CodecAdapter
import mediacodec.CodecConfiguration
import messagecodec.MethodCodec
import ogg.Seeker
import oggcompat.LegacySeeker
import registry.ComponentSpec
import registry.RegistrarProcessor
import settings.SummaryProvider
import shared.Messenger
import shared.PgsSubtitleParser
import ssa.SsaSubtitleParser
import subrip.SubripSubtitleParser
import subtitle.ParserFactory
import subtitle.SubtitleParser
import support.Services
import threads.WorkerThread
import ttml.TtmlSubtitleParser
import tx3g.Tx3gSubtitleParser
import upstream.ResponseParser
import upstream.SourceInputStream
import util.TraceSections
import util.Utils
import wrappers.TaggedFactory

import com.google.android.gms.internal.firebase_auth_api.zzae
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.regex.Matcher
import java.util.regex.Pattern

class MediaPlugin(@JvmField val kind: Int) : JobStarter,
    InstanceFactory,
    SummaryProvider,
    AdapterFactory,
    com.google.android.gms.common.api.internal.u_2,
    RegistrarProcessor,
    Continuation<Any?, Any?>,
    Seeker,
    ParserFactory,
    ResponseParser,
    PlaylistParserFactory,
    LegacySeeker {

    /**
     * The job configuration is not used; kind is always 5.
     */
    constructor(config: JobConfig) : this(5)

    /**
     * Registers a CallHandler, given this instance and 3, on the "flutter/deferredcomponent"
     * channel with the standard method codec.
     */
    constructor(messenger: Messenger) : this(24) {
        val handler = CallHandler(this, 3)
        Channel(messenger, "flutter/deferredcomponent", MethodCodec.INSTANCE, null).setHandler(handler)
        Services.getDefault()
        HashMap<String, Any>()
    }

    private fun seekStart(duration: Long) {}

    private fun seekEnd(duration: Long) {}

    /**
     * Each call returns a new unseekable map with the same fixed duration constant, as
     * createLegacySeekMap does for the legacy API.
     */
    override fun createSeekMap(): SeekMapping {
        return UnseekableMapping(-9223372036854775807L)
    }

    override fun startSeek(timeUs: Long) {
        @Suppress("UNUSED_VARIABLE")
        val kind = this.kind
    }

    override fun supportsFormat(format: MediaFormatInfo): Boolean {
        val mimeType = format.mimeType
        return mimeType == TEXT_SSA || mimeType == TEXT_VTT
                || mimeType == APPLICATION_MP4VTT || mimeType == APPLICATION_SUBRIP
                || mimeType == APPLICATION_TX3G || mimeType == APPLICATION_PGS
                || mimeType == APPLICATION_DVBSUBS || mimeType == APPLICATION_TTML
    }

    override fun registerComponents(container: Container): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Returns -1 without consuming any input. The LegacyInput overload below does the same.
     */
    override fun read(input: ExtractorInputSource): Long {
        return -1L
    }

    @Throws(IOException::class)
    override fun decodeTextLine(
        uri: Uri,
        dataSource: SourceInputStream
    ): Any? {
        // Only the first line of the stream is read. If the stream is empty, readLine yields null
        // and that null is passed to parseDateTime.
        return Utils.parseDateTime(BufferedReader(InputStreamReader(dataSource)).readLine())
    }

    override fun createDefaultSample(): ResponseParser {
        // The default parser pairs the empty multivariant playlist with no media playlist.
        return PlaylistParser(MultivariantPlaylist.EMPTY, null)
    }

    override fun createSample(
        rawData: MultivariantPlaylist,
        parsedData: MediaPlaylist?
    ): ResponseParser {
        return PlaylistParser(rawData, parsedData)
    }

    @Throws(IOException::class)
    override fun createAdapter(format: CodecConfiguration): CodecAdapter {
        // The codec is declared outside the try so the catch can release it. If createCodec itself
        // throws, codec is still null and nothing is released. A failure in configure or start
        // releases the codec before the exception is rethrown.
        var codec: MediaCodec? = null

        try {
            codec = createCodec(format)
            TraceSections.beginSection("configureCodec")
            codec.configure(format.mediaFormat, format.surface, format.crypto, 0)
            TraceSections.endSection()
            TraceSections.beginSection("startCodec")
            codec.start()
            TraceSections.endSection()
            return SyncCodecAdapter(codec, 1)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    /**
     * DVB, PGS, MP4 VTT and TX3G give 2, and WebVTT, SSA, SubRip and TTML give 1. Any other type
     * throws, so callers should check supportsFormat first.
     */
    override fun getSupportLevel(format: MediaFormatInfo): Int {
        return when (format.mimeType) {
            APPLICATION_DVBSUBS, APPLICATION_PGS, APPLICATION_MP4VTT -> 2
            TEXT_VTT -> 1
            APPLICATION_TX3G -> 2
            TEXT_SSA, APPLICATION_SUBRIP, APPLICATION_TTML -> 1
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.mimeType)
        }
    }

    override fun provideSummary(
        preference: Preference,
    ): CharSequence? {
        // A preference that is not an EditTextPreference throws ClassCastException. Null or empty
        // text shows the string resource in its place.
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        val text = editTextPreference.text
        return if (TextUtils.isEmpty(text)) {
            editTextPreference.context.getString(R.string.unused)
        } else {
            text
        }
    }

    override fun read(input: LegacyInput): Long {
        return -1L
    }

    override fun createSubtitleDecoder(format: MediaFormatInfo): SubtitleParser {
        // Only the DVB, TX3G and SSA parsers receive the format's initialization data.
        return when (format.mimeType) {
            APPLICATION_DVBSUBS -> DvbSubtitleParser(format.initializationData)
            APPLICATION_PGS -> PgsSubtitleParser(14)
            APPLICATION_MP4VTT -> com.google.android.gms.common.api.internal.TaggedHolder(13)
            TEXT_VTT -> SharedHolder(2)
            APPLICATION_TX3G -> Tx3gSubtitleParser(format.initializationData)
            TEXT_SSA -> SsaSubtitleParser(format.initializationData)
            APPLICATION_SUBRIP -> SubripSubtitleParser()
            APPLICATION_TTML -> TtmlSubtitleParser()
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.mimeType)
        }
    }

    @Throws(IOException::class)
    fun encodeList(list: List<Any>): String {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(list)
        oos.flush()
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    fun wrapComponents(
        componentRegistrar: ComponentRegistrar
    ): List<ComponentSpec> {
        // The order of components is kept. A named component is rebuilt with every field copied
        // except its factory, which becomes a TaggedFactory over the name and the original
        // component. An unnamed component is added unchanged.
        val result: MutableList<ComponentSpec> = ArrayList()
        @Suppress("UNCHECKED_CAST")
        for (component in componentRegistrar.components as List<ComponentSpec>) {
            var registrationComponent = component
            val componentName = component.name
            if (componentName != null) {
                val factory = TaggedFactory(24, componentName, component)
                registrationComponent = ComponentSpec(
                    componentName,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            result.add(registrationComponent)
        }
        return result
    }

    override fun then(task: Task<Any?>): Any? {
        // Success becomes a completed task holding null. Failure becomes a failed task with a
        // ServiceException coded "INTERNAL_ERROR", whose message is the exception's message passed
        // through zzae.zzb, or an empty string when the exception is null.
        if (task.isSuccessful) {
            return Tasks.forResult(null)
        }
        val exception = task.exception
        val message = if (exception != null) exception.message else ""
        return Tasks.forException<Any>(ServiceException("INTERNAL_ERROR", zzae.zzb(message)))
    }

    override fun startJob(value: String): JobResult {
        // The thread is started but not awaited, so SUCCESS is returned before the work runs.
        WorkerThread(2, value).start()
        return JobResult.SUCCESS
    }

    override fun createLegacySeekMap(): LegacySeekMap {
        return LegacyUnseekable(-9223372036854775807L)
    }

    companion object {
        @JvmField
        var instance: MediaPlugin? = null

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: IOException) {
                    // ignore
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(format: CodecConfiguration): MediaCodec {
            // The codec is created by the exact name in codecInfo, and the trace section carries
            // that name.
            val codecName = format.codecInfo.name
            TraceSections.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            TraceSections.endSection()
            return codec
        }

        @JvmStatic
        fun findLibraryInApk(context: Context, abis: Array<String>, libraryPath
        : String, logger: Services): SharedHolder? {
            // Each APK gets up to five attempts to open, and an APK that never opens is skipped.
            // The entry name is lib, then the ABI, then libraryPath, joined by the platform
            // separator. ABIs are tried in the order given, so the earliest match wins. On a hit
            // the ZipFile stays open and passes to the returned holder. On a miss it is closed and
            // the next APK is searched. The result is null if no APK contains the library.
            for (apkPath in getApkPaths(context)) {
                var zipFile: ZipFile? = null
                for (tries in 0..4) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (ignored: IOException) {
                        // Continue.
                    }
                }
                if (zipFile == null) {
                    continue
                }
                for (retry in 0..4) {
                    for (abi in abis) {
                        val entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryPath
                        Services.logDebug("Looking for %s in APK %s...", entryName, apkPath)
                        val entry = zipFile.getEntry(entryName)
                        if (entry != null) {
                            val holder = SharedHolder(3, false)
                            holder.file = zipFile
                            holder.entry = entry
                            return holder
                        }
                    }
                }
                try {
                    zipFile.close()
                } catch (ignored: IOException) {
                    // Ignored.
                }
            }
            return null
        }

        @JvmStatic
        fun findAbisInApk(context: Context, libraryPath: String): Array<String> {
            val separatorChar = File.separatorChar
            // The group captures the single path segment between lib and libraryPath. For example,
            // "lib/arm64-v8a/libfoo.so" with libraryPath "libfoo.so" yields "arm64-v8a".
            // libraryPath is inserted unquoted, so a dot in it matches any character.
            val pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryPath)
            // The set removes ABIs repeated across the base APK and its splits, so the order of
            // the returned array is not fixed. APKs that fail to open are skipped.
            val abis = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                val zipFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (ignored: IOException) {
                    continue
                }
                val entries: Enumeration<out ZipEntry> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher: Matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            // The base sourceDir always comes first, followed by the split directories in their
            // given order. For example, two splits give three paths.
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            return if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                arrayOf(applicationInfo.sourceDir)
            } else {
                val paths = arrayOfNulls<String>(1 + splitSourceDirs.size)
                paths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
                @Suppress("UNCHECKED_CAST")
                paths as Array<String>
            }
        }
    }
}

private val APPLICATION_TTML = "application/ttml+xml"

private val APPLICATION_SUBRIP = "application/x-subrip"

private val APPLICATION_TX3G = "application/x-quicktime-tx3g"

private val APPLICATION_DVBSUBS = "application/dvbsubs"

private val APPLICATION_PGS = "application/pgs"

private val APPLICATION_MP4VTT = "application/x-mp4-vtt"

private val TEXT_VTT = "text/vtt"

private val TEXT_SSA = "text/x-ssa"
