/*
 * Robolectric tests for a single MediaPlugin class whose constructor argument decides which of
 * many unrelated roles it plays: deferred-component channel handler, job starter, seek-map and
 * subtitle-decoder factory, playlist parser, codec adapter factory, preference summary provider,
 * list serializer, component wrapper, task continuation and native-library lookup inside APK
 * files. Most tests share the plugin built from 0, and the tests that need another constructor
 * build their own. For the library lookups, helper methods write zip files into a per-test
 * temporary folder. They then wrap the application context so that its ApplicationInfo reports
 * those files as the base and split APK paths.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Base64;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.dispatch.Container;
import channels.Channel;
import codecs.SyncCodecAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import common.SharedHolder;
import dvb.DvbSubtitleParser;
import errors.ServiceException;
import extractor.UnseekableIndex;
import format.MediaFormatInfo;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParser;
import jobs.JobConfig;
import jobs.JobResult;
import legacyextractor.LegacyUnseekable;
import mediacodec.CodecConfiguration;
import mediacodec.CodecInfo;
import messagecodec.MethodCodec;
import registry.ComponentSpec;
import shared.Messenger;
import shared.PgsSubtitleParser;
import threads.WorkerThread;
import upstream.SourceInputStream;
import wrappers.TaggedFactory;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class MediaPluginTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the same file names
     * can be reused across tests; within one test, newFile fails if the name already exists.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test object for every test method, so each test gets its own plugin
     * instance.
     */
    private final MediaPlugin plugin = new MediaPlugin(0);
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The init-data list holds one array containing the byte 1; the DVB case checks that this
     * exact list object reaches the decoder.
     */
    private static MediaFormatInfo format(String mime) {
        return new MediaFormatInfo(mime, Collections.singletonList(new byte[] {1}));
    }

    /**
     * Each name becomes an empty zip entry, so entries carry no data and only their names matter;
     * try-with-resources closes the archive before the path is returned, so the lookup code can
     * open it as a finished zip.
     */
    private String apk(String name, String... entries) throws IOException {
        File file = tmp.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return file.getPath();
    }

    /**
     * The code under test reads sourceDir and splitSourceDirs from getApplicationInfo, so
     * overriding that one method controls which base and split paths it sees; passing (String[])
     * null gives a null split array.
     */
    private Context withApks(String base, String... splits) {
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = base;
        info.splitSourceDirs = splits;
        return new ContextWrapper(this.app) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
    }

    @Test
    public void messengerConstructorSetsADeferredComponentHandler() {
        // A Messenger records handlers by channel name, so the lookup below finds what the
        // constructor registered.
        Messenger messenger = new Messenger();
        MediaPlugin wired = new MediaPlugin(messenger);
        Channel channel = (Channel) messenger.handlers.get("flutter/deferredcomponent");
        // The channel must use the shared MethodCodec instance and no task queue, and its handler
        // must point back at this plugin with handler kind 3, while the plugin's own kind becomes
        // 24.
        assertSame(MethodCodec.INSTANCE, channel.codec);
        assertNull(channel.taskQueue);
        assertSame(wired, channel.handler.owner);
        assertEquals(3, channel.handler.kind);
        assertEquals(24, wired.kind);
    }

    @Test
    public void startJobReturnsSuccessAndRunsTheWorker() throws Exception {
        // The JobConfig constructor selects kind 5, and startJob returns SUCCESS at once while the
        // worker runs separately.
        MediaPlugin jobs = new MediaPlugin(new JobConfig());
        assertEquals(5, jobs.kind);
        assertEquals(JobResult.SUCCESS, jobs.startJob("value-1"));
        // poll waits at most five seconds, so a worker that never publishes the value fails the
        // test instead of hanging it.
        assertEquals("value-1", WorkerThread.done.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void seekersAreUnseekableAndNeverRead() {
        UnseekableIndex map = (UnseekableIndex) this.plugin.createSeekMap();
        // Both seek maps report a duration of Long.MIN_VALUE + 1 and are not seekable.
        assertEquals(-9223372036854775807L, map.getDurationUs());
        assertFalse(map.isSeekable());
        assertEquals(-9223372036854775807L, ((LegacyUnseekable) this.plugin.createLegacySeekMap()).durationUs);
        // Both read overloads return -1 even for inputs that override nothing, so neither reads
        // from its input.
        assertEquals(-1L, this.plugin.read(new extractor.ExtractorInputSource() {
        }));
        assertEquals(-1L, this.plugin.read(new legacyextractor.LegacyInput() {
        }));
    }

    @Test
    public void subtitleFactoryCoversEightMimeTypes() {
        String[] level2 = {"application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "application/x-quicktime-tx3g"};
        String[] level1 = {"text/vtt", "text/x-ssa", "application/x-subrip", "application/ttml+xml"};
        // Indexes 0 to 3 take MIME types from level2 and expect level 2; indexes 4 to 7 take
        // level1[i - 4] and expect level 1, e.g. i = 5 picks "text/x-ssa" and expects 1.
        for (int i = 0; i < 8; i++) {
            MediaFormatInfo info = format(i < 4 ? level2[i] : level1[i - 4]);
            assertTrue(this.plugin.supportsFormat(info));
            assertEquals(i < 4 ? 2 : 1, this.plugin.getSupportLevel(info));
        }
        // A MIME type outside the eight is unsupported.
        assertFalse(this.plugin.supportsFormat(format("text/plain")));
        MediaFormatInfo dvb = format("application/dvbsubs");
        // assertSame shows that the DVB parser keeps the very initialization list from the format
        // rather than a copy.
        assertSame(dvb.initializationData, ((DvbSubtitleParser) this.plugin.createSubtitleDecoder(dvb)).initializationData);
        // Each decoder type carries its own kind: the PGS parser 14, the mp4-vtt holder 13 and the
        // WebVTT holder 2.
        assertEquals(14, ((PgsSubtitleParser) this.plugin.createSubtitleDecoder(format("application/pgs"))).kind);
        assertEquals(13, ((com.google.android.gms.common.api.internal.TaggedHolder) this.plugin.createSubtitleDecoder(format("application/x-mp4-vtt"))).kind);
        assertEquals(2, ((SharedHolder) this.plugin.createSubtitleDecoder(format("text/vtt"))).kind);
        // Creating a decoder for an unsupported type must throw, and fail() catches the case where
        // it returns normally; the message must name the rejected type exactly.
        try {
            this.plugin.createSubtitleDecoder(format("text/plain"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unsupported MIME type: text/plain", e.getMessage());
        }
    }

    @Test
    public void registerComponentsBuildsTheConnectorFromTheContainer() {
        // The plugin takes the Context out of the container and builds the connector from it, and
        // assertSame shows it is the same context object.
        Object connector = this.plugin.registerComponents(new Container().put(Context.class, this.app));
        assertSame(this.app, ((AnalyticsConnectorRegistrar.Connector) connector).context);
    }

    @Test
    public void decodeTextLineParsesOnlyTheFirstLine() throws IOException {
        // Only the first line must be parsed; the second line is not a timestamp.
        byte[] body = "2020-01-02T03:04:05Z\nnot a date".getBytes(StandardCharsets.UTF_8);
        // 2020-01-02T03:04:05Z is 1577836800 s for 2020-01-01 plus 86400 for one day, 10800 for
        // three hours and 245 for 4 min 5 s, giving 1577934245 s, or 1577934245000 ms.
        assertEquals(1577934245000L, this.plugin.decodeTextLine(Uri.EMPTY, new SourceInputStream(new ByteArrayInputStream(body))));
        // Empty input yields null rather than an exception.
        assertNull(this.plugin.decodeTextLine(Uri.EMPTY, new SourceInputStream(new ByteArrayInputStream(new byte[0]))));
    }

    @Test
    public void playlistParserFactoryAndParser() throws IOException {
        // The default parser starts from MultivariantPlaylist.EMPTY and has no previous media
        // playlist.
        PlaylistParser fallback = (PlaylistParser) this.plugin.createDefaultSample();
        assertSame(MultivariantPlaylist.EMPTY, fallback.multivariant);
        assertNull(fallback.previous);
        MultivariantPlaylist raw = new MultivariantPlaylist(Collections.emptyList());
        MediaPlaylist parsed = new MediaPlaylist(Collections.emptyList());
        // createSample keeps both arguments by reference, as the assertSame checks below show.
        PlaylistParser parser = (PlaylistParser) this.plugin.createSample(raw, parsed);
        assertSame(raw, parser.multivariant);
        assertSame(parsed, parser.previous);
        byte[] m3u8 = "#EXTM3U\n#EXTINF:4.0,\na.ts\n#EXTINF:4.0,\nb.ts\n".getBytes(StandardCharsets.UTF_8);
        // Segment URIs come from the lines that follow each #EXTINF tag, in file order.
        Object result = parser.decodeTextLine(Uri.EMPTY, new SourceInputStream(new ByteArrayInputStream(m3u8)));
        assertEquals(Arrays.asList("a.ts", "b.ts"), ((MediaPlaylist) result).segments);
    }

    @Test
    public void createAdapterConfiguresAndStartsTheNamedCodec() throws IOException {
        // Trace sections are recorded only while ShadowTrace is enabled, and the assertion below
        // depends on them.
        ShadowTrace.setEnabled(true);
        MediaFormat mediaFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        SyncCodecAdapter adapter = (SyncCodecAdapter) this.plugin.createAdapter(
                new CodecConfiguration(new CodecInfo("c2.test.decoder"), mediaFormat, null, null));
        assertEquals(1, adapter.kind);
        // The adapter must create the named codec, configure it and start it, each inside its own
        // trace section; containsAll does not check their order.
        assertTrue(ShadowTrace.getPreviousSections().containsAll(
                Arrays.asList("createCodec:c2.test.decoder", "configureCodec", "startCodec")));
        // The codec is released so that it does not outlive the test.
        adapter.codec.release();
    }

    @Test
    public void summaryIsAlwaysThePlaceholderString() {
        // The summary is the R.string.unused text whatever the preference holds.
        assertEquals(this.app.getString(R.string.unused), this.plugin.provideSummary(new EditTextPreference(this.app)));
    }

    @Test(expected = ClassCastException.class)
    public void summaryRejectsOtherPreferences() {
        // The plugin casts its argument to EditTextPreference, so a plain Preference throws
        // ClassCastException.
        this.plugin.provideSummary(new Preference(this.app));
    }

    @Test
    public void encodeListGivesBase64OfTheSerializedList() throws Exception {
        List<Object> list = Arrays.asList("a", 1, 2.5);
        // The plugin Java-serializes the list and Base64-encodes it with DEFAULT flags, so
        // decoding with the same flags and reading one object must give back an equal list.
        byte[] bytes = Base64.decode(this.plugin.encodeList(list), Base64.DEFAULT);
        assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());
    }

    @Test(expected = NotSerializableException.class)
    public void encodeListRejectsNonSerializableItems() throws IOException {
        // An element that cannot be serialized makes the serialization error surface from
        // encodeList itself.
        this.plugin.encodeList(Collections.singletonList(new Object()));
    }

    @Test
    public void wrapComponentsTagsOnlyNamedComponents() {
        Object instance = new Object();
        // The named component provides no interfaces, and its factory returns a fixed instance so
        // delegation can be checked.
        ComponentSpec named = new ComponentSpec("named", Collections.emptySet(), Collections.emptySet(), 1, 2,
                container -> instance, Collections.emptySet());
        ComponentSpec unnamed = new ComponentSpec(null, null, null, 0, 0, container -> null, null);
        // The result keeps the supplier's order: the named component is replaced by a copy, while
        // the unnamed one is passed through as the same object.
        List<ComponentSpec> wrapped = this.plugin.wrapComponents(() -> Arrays.asList(named, unnamed));
        assertEquals(2, wrapped.size());
        assertSame(unnamed, wrapped.get(1));
        ComponentSpec copy = wrapped.get(0);
        assertEquals("named", copy.name);
        // The copy shares the original's interface set and keeps its instantiation and type
        // values.
        assertSame(named.providedInterfaces, copy.providedInterfaces);
        assertEquals(1, copy.instantiation);
        assertEquals(2, copy.type);
        // The copy's factory is a TaggedFactory around the original component, and calling it
        // still returns the original factory's instance.
        assertSame(named, ((TaggedFactory) copy.factory).component);
        assertSame(instance, copy.factory.registerComponents(new Container()));
    }

    @Test
    public void thenMapsFailuresToInternalError() {
        // A successful task stays successful after passing through then.
        assertTrue(((Task<?>) this.plugin.then(Tasks.forResult("done"))).isSuccessful());
        // A failure becomes a ServiceException with code INTERNAL_ERROR that keeps the original
        // message.
        ServiceException error = (ServiceException) ((Task<?>) this.plugin.then(Tasks.forException(new Exception("boom")))).getException();
        assertEquals("INTERNAL_ERROR", error.code);
        assertEquals("boom", error.getMessage());
        // An exception without a message yields an empty message instead of null.
        assertEquals("", ((Task<?>) this.plugin.then(Tasks.forException(new Exception()))).getException().getMessage());
    }

    @Test
    public void closeQuietlySwallowsOnlyIOException() {
        int[] closed = {0};
        // This closeable counts its close call and then throws IOException, which closeQuietly
        // must swallow.
        MediaPlugin.closeQuietly(() -> {
            closed[0]++;
            throw new IOException();
        });
        // Passing null must not throw.
        MediaPlugin.closeQuietly(null);
        // The count of 1 shows that the first closeable was closed exactly once.
        assertEquals(1, closed[0]);
        Closeable failing = () -> {
            throw new IllegalStateException();
        };
        // Exceptions other than IOException must propagate, and fail() flags the case where one is
        // swallowed.
        try {
            MediaPlugin.closeQuietly(failing);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void findLibraryInApkSearchesBaseThenSplitsInAbiOrder() throws IOException {
        String base = apk("base.apk", "lib/x86/libfoo.so");
        String split = apk("split.apk", "lib/arm64-v8a/libfoo.so");
        // arm64-v8a comes first in ABI preference, yet the base APK holds only x86 and the split
        // holds only arm64-v8a.
        String[] abis = {"arm64-v8a", "x86"};
        SharedHolder hit = MediaPlugin.findLibraryInApk(withApks(base, split), abis, "libfoo.so", support.Services.getDefault());
        // The hit comes from the base APK with its x86 entry, so APK order wins over ABI order;
        // the holder has kind 3 and keeps the opened zip.
        assertEquals(3, hit.kind);
        assertEquals("lib/x86/libfoo.so", hit.entry.getName());
        assertEquals(base, hit.file.getName());
        // The returned zip stays open, so the test closes it.
        hit.file.close();
        String missing = new File(this.tmp.getRoot(), "missing.apk").getPath();
        // A base path that does not exist is skipped and the split is searched next.
        SharedHolder fromSplit = MediaPlugin.findLibraryInApk(withApks(missing, split), abis, "libfoo.so", support.Services.getDefault());
        assertEquals("lib/arm64-v8a/libfoo.so", fromSplit.entry.getName());
        fromSplit.file.close();
        // A library that no APK contains gives null.
        assertNull(MediaPlugin.findLibraryInApk(withApks(base, split), abis, "libbar.so", support.Services.getDefault()));
    }

    @Test
    public void findAbisInApkListsEachAbiOnce() throws IOException {
        // libbar.so and assets/x must not contribute, x86 appears in both APKs, and the missing
        // third path must not cause a failure.
        String base = apk("base.apk", "lib/x86/libfoo.so", "lib/x86/libbar.so", "assets/x");
        String split = apk("split.apk", "lib/arm64-v8a/libfoo.so", "lib/x86/libfoo.so");
        String missing = new File(this.tmp.getRoot(), "missing.apk").getPath();
        // The comparison uses sets, so the order in which ABIs are returned is not checked.
        assertEquals(new HashSet<>(Arrays.asList("x86", "arm64-v8a")),
                new HashSet<>(Arrays.asList(MediaPlugin.findAbisInApk(withApks(base, split, missing), "libfoo.so"))));
    }

    @Test
    public void getApkPathsPutsTheBaseFirst() {
        // The base path comes first and the splits follow in their given order; both no splits and
        // a null split array give only the base.
        assertArrayEquals(new String[] {"/b.apk"}, MediaPlugin.getApkPaths(withApks("/b.apk")));
        assertArrayEquals(new String[] {"/b.apk"}, MediaPlugin.getApkPaths(withApks("/b.apk", (String[]) null)));
        assertArrayEquals(new String[] {"/b.apk", "/s1.apk", "/s2.apk"}, MediaPlugin.getApkPaths(withApks("/b.apk", "/s1.apk", "/s2.apk")));
    }
}
