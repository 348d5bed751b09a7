/*
 * Runs one of many small deferred jobs, chosen by the integer kind, against two untyped arguments
 * that each branch casts to the types it expects. Kind 0 handles one received RTSP message. A
 * response is matched to its pending request by CSeq and routed by status code. A request from the
 * server gets a 405 reply. Other kinds log or close remote streams, restart remote-store streams,
 * unregister network callbacks, run wrapped runnables for executors, and complete
 * TaskCompletionSource or ReplyCallback results for Firebase plugin calls. Kind 28 updates a media
 * period's seek state, and any kind outside 0 to 28 runs a Dart callback for a messaging intent.
 */
package app.dispatch2;

import app.mediaanalytics.AnalyticsHub;
import app.mediaanalytics.EventStamp;
import bridge.ListenerRegistry;
import bridge.ReplyCallback;
import builders.Container;
import collect.ListBuilder;
import collect.ListSnapshot;
import collect.MultiValueMap;
import collect.ReadOnlyList;
import core.Client;
import core.ClientTask;
import decoder.Counters;
import enums.States;
import events.StateListener;
import executors.BoundedExecutor;
import executors.SemaphoreExecutor;
import executors.TimedExecutor;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import firestore.AppConfig;
import firestore.FirestorePlugin;
import handlers.Relay;
import listing.ListConsumer;
import media.MediaPeriod;
import messaging.MessagingPlugin;
import metadata.StreamHeaders;
import network.NetworkMonitor;
import parsing.ParseFailure;
import playback.Platform;
import playback.StateSource;
import player.PlayerHolder;
import player.PlayerImpl;
import player.UpdateEvent;
import profile.AsyncHandlers;
import profile.DelayedWork;
import provider.ClientProvider;
import remote.ConnectivityCallback;
import remote.ConnectivityReceiver;
import remote.InboundStream;
import remote.LoggedHeaders;
import app.remote.OnlineStateTracker;
import remote.OutboundStream;
import remote.Reachability;
import remote.RemoteStore;
import app.remote.RemoteStream;
import app.remote.StreamState;
import remote.TypefaceReceiver;
import render.LineJoiner;
import render.RendererCallback;
import render.SizeInfo;
import rpc.CallStatus;
import rpc.HeaderBlock;
import rpc.HeaderKey;
import rpc.KeyChars;
import rpc.Marshaller;
import shared.CorePlugin;
import shared.EventAction;
import app.mediasource.SourcePeriodId;
import support.Utilities;
import util.Assertions;
import util.Formatting;
import values.Holder;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All behaviour is in run, which reads only the three final fields set by a constructor. A task
 * holds no other state, so the same instance does the same work each time it runs.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run; 0 to 28 have their own cases and every other value reaches
     * the default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a Relay, writer, executor, plugin, app config, media period,
     * String, Boolean or Intent. A value of the wrong type fails with ClassCastException when run
     * casts it.
     */
    public final Object first;
    /**
     * Second argument for the chosen kind, for example the message lines, bytes, a
     * TaskCompletionSource, a ReplyCallback, a latch or a Runnable to wrap.
     */
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Relay handler = (Relay) this.first;
                    ReadOnlyList lines = (ReadOnlyList) this.second;
                    RtspClient client = (RtspClient) handler.client;
                    // getClass is called only to throw NullPointerException early if the relay has
                    // no client, before any parsing starts.
                    client.getClass();
                    Pattern requestLinePattern = MessageUtil.REQUEST_LINE_PATTERN;
                    CharSequence firstLine = (CharSequence) lines.get(0);
                    // A first line matching the status-line pattern marks a response to one of our
                    // requests; any other first line is treated as a request sent by the server.
                    if (MessageUtil.STATUS_LINE_PATTERN.matcher(firstLine).matches()) {
                        CharSequence statusLine = (CharSequence) lines.get(0);
                        Matcher matcher = MessageUtil.STATUS_LINE_PATTERN.matcher(statusLine);
                        Assertions.checkState(matcher.matches());
                        // Group 1 is parsed as the numeric status code; text there that is not an
                        // integer makes parseInt throw NumberFormatException before the try below.
                        String statusText = matcher.group(1);
                        statusText.getClass();
                        int statusCode = Integer.parseInt(statusText);
                        // The first empty line separates headers from body and must come after the
                        // start line. For example, the lines "RTSP/1.0 200 OK", "CSeq: 3", "",
                        // "v=0" give blankIndex 2, header lines ["CSeq: 3"] and body "v=0".
                        int blankIndex = lines.indexOf("");
                        Assertions.checkState(blankIndex > 0);
                        List headerLines = lines.subList(1, blankIndex);
                        Container builder = new Container(1);
                        builder.addLines(headerLines);
                        RtspHeaders headers = new RtspHeaders(builder);
                        // Body lines after the blank line are rejoined with the protocol line
                        // separator; with no lines after it the body is an empty string.
                        String body = new LineJoiner(MessageUtil.LINE_SEPARATOR, 1).join(lines.subList(blankIndex + 1, lines.size()));
                        Tuple response = new Tuple(statusCode, headers, body);
                        RtspHeaders responseHeaders = (RtspHeaders) response.value;
                        // CSeq ties the response to the request that caused it; a response without
                        // it fails the null check and is not processed.
                        String cseqText = responseHeaders.value("CSeq");
                        Assertions.checkNotNull(cseqText);
                        int cseq = Integer.parseInt(cseqText);
                        // A response whose CSeq has no pending request is ignored with no callback
                        // and no error.
                        Request request = (Request) RtspClient.pendingRequests(client).get(cseq);
                        if (request != null) {
                            // The entry is removed before handling, so a second response carrying
                            // the same CSeq finds nothing and is dropped.
                            RtspClient.pendingRequests(client).remove(cseq);
                            int code = response.code;
                            int method = request.method;
                            Exception error;
                            try {
                                // Routing by status: 200 goes to the per-method success switch,
                                // 401 to authentication, 461 to a transport error, 301 and 302 to
                                // redirection, and every other code becomes an RtspException.
                                if (code != 200) {
                                    if (code != 401) {
                                        if (code != 461) {
                                            if (code != 301 && code != 302) {
                                                RtspClient.dispatchError(client, new RtspException(MessageUtil.methodName(method) + " " + code));
                                                return;
                                            }
                                            // A redirect resets the retry counter to 0 unless it
                                            // holds -1, in which case -1 is kept.
                                            if (client.retryCounter != -1) {
                                                client.retryCounter = 0;
                                            }
                                            String location = responseHeaders.value("Location");
                                            // A redirect with no Location header is reported
                                            // through the session listener instead of
                                            // dispatchError.
                                            if (location == null) {
                                                client.sessionListener.onError("Redirection without new location.", null);
                                                return;
                                            }
                                            // User info is taken out of the new URI and stored as
                                            // credentials, and the request is then resent to the
                                            // stripped URI with the current session id.
                                            Uri uri = Uri.parse(location);
                                            client.uri = MessageUtil.removeUserInfo(uri);
                                            client.credentials = MessageUtil.parseUserInfo(uri);
                                            RtspClient.requestSender(client).sendRequest(RtspClient.uriOf(client), client.sessionId);
                                            return;
                                        }
                                        // For 461, a SETUP-style request (method 10) whose own
                                        // Transport header lacks "TCP" yields a
                                        // TransportException; every other case yields an
                                        // RtspException. The Transport header is read from the
                                        // request, not from the response.
                                        String message = MessageUtil.methodName(method) + " " + code;
                                        String transport = request.headers.value("Transport");
                                        Assertions.checkNotNull(transport);
                                        RtspClient.dispatchError(client, method == 10 && !transport.contains("TCP") ? new TransportException(message) : new RtspException(message));
                                        return;
                                    }
                                    // Authentication is tried at most once. Without credentials,
                                    // or after authAttempted is set, a 401 falls through to the
                                    // generic RtspException below.
                                    if (client.credentials != null && !client.authAttempted) {
                                        responseHeaders.getClass();
                                        String headerName = RtspHeaders.canonicalName("WWW-Authenticate");
                                        ReadOnlyList authHeaders = responseHeaders.entries.valuesFor(headerName);
                                        // A 401 with no WWW-Authenticate header throws
                                        // ParseFailure, which the catch below wraps into an
                                        // RtspException.
                                        if (authHeaders.isEmpty()) {
                                            throw ParseFailure.create("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Each challenge is parsed in turn, and the loop stops at
                                        // the first with scheme 2. If none has scheme 2, the last
                                        // one parsed stays in client.authentication. For example,
                                        // with challenges of scheme 1 then 2, the second is kept.
                                        for (int i = 0; i < authHeaders.size(); i++) {
                                            client.authentication = MessageUtil.parseAuthenticationHeader((String) authHeaders.get(i));
                                            if (client.authentication.scheme == 2) {
                                                break;
                                            }
                                        }
                                        // The last request is resent with the new authentication,
                                        // and the flag is then set so a further 401 is reported as
                                        // an error.
                                        RtspClient.requestSender(client).retryLastRequest();
                                        client.authAttempted = true;
                                        return;
                                    }
                                    RtspClient.dispatchError(client, new RtspException(MessageUtil.methodName(method) + " " + code));
                                    return;
                                }
                                // Success handling by request method. Methods 1, 3, 7, 8, 9, 11
                                // and 12 need no callback; unknown methods throw
                                // IllegalStateException, which neither catch below handles.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // Method 2: the response body is parsed as SDP and handed
                                        // to onDescribe together with the response headers.
                                        handler.onDescribe(new Relay(6, responseHeaders, SdpParser.parse((String) response.extra)));
                                        return;
                                    case 4:
                                        // Method 4: the Public header is parsed into the list of
                                        // supported methods for onOptions.
                                        handler.onOptions(new Container(MessageUtil.parsePublicHeader(responseHeaders.value("Public"))));
                                        return;
                                    case 5:
                                        handler.onPause();
                                        return;
                                    case 6:
                                        {
                                            String rangeHeader = responseHeaders.value("Range");
                                            // A missing Range header falls back to
                                            // SessionTiming.DEFAULT instead of failing.
                                            SessionTiming timing = rangeHeader == null ? SessionTiming.DEFAULT : SessionTiming.parse(rangeHeader);
                                            ListSnapshot trackTimings;
                                            // A malformed RTP-Info header is tolerated: the track
                                            // timings become an empty list and onPlay is still
                                            // called.
                                            try {
                                                String rtpInfo = responseHeaders.value("RTP-Info");
                                                trackTimings = rtpInfo == null ? ReadOnlyList.empty() : TrackTimingParser.parse(RtspClient.uriOf(client), rtpInfo);
                                            } catch (ParseFailure parseFailure) {
                                                trackTimings = ReadOnlyList.empty();
                                            }
                                            handler.onPlay(new Relay(timing, trackTimings));
                                            return;
                                        }
                                    case 10:
                                        {
                                            String sessionHeader = responseHeaders.value("Session");
                                            String transportHeader = responseHeaders.value("Transport");
                                            // Method 10 requires both Session and Transport
                                            // headers; if either is missing, ParseFailure is
                                            // thrown and reported as an RtspException.
                                            if (sessionHeader == null || transportHeader == null) {
                                                throw ParseFailure.create("Missing mandatory session or transport header", null);
                                            }
                                            SessionHeader session = MessageUtil.parseSessionHeader(sessionHeader);
                                            handler.onSetup(new Holder(session, 2));
                                            return;
                                        }
                                    default:
                                        throw new IllegalStateException();
                                }
                            } catch (ParseFailure parseFailure) {
                                error = parseFailure;
                            } catch (IllegalArgumentException illegalArgument) {
                                error = illegalArgument;
                            }
                            RtspClient.dispatchError(client, new RtspException(error));
                        }
                    } else {
                        // Requests from the server are answered with 405.
                        CharSequence requestLine = (CharSequence) lines.get(0);
                        Matcher matcher = MessageUtil.REQUEST_LINE_PATTERN.matcher(requestLine);
                        Assertions.checkState(matcher.matches());
                        // Method and URI are parsed only so that malformed text throws; neither
                        // result is kept.
                        String methodText = matcher.group(1);
                        methodText.getClass();
                        MessageUtil.parseMethod(methodText);
                        String uriText = matcher.group(2);
                        uriText.getClass();
                        Uri.parse(uriText);
                        // The same blank-line rule as for responses applies: at least one line
                        // must precede the first empty line.
                        int blankIndex = lines.indexOf("");
                        Assertions.checkState(blankIndex > 0);
                        List headerLines = lines.subList(1, blankIndex);
                        Container builder = new Container(1);
                        builder.addLines(headerLines);
                        RtspHeaders requestHeaders = builder.buildHeaders();
                        // The request body is joined but discarded, since a 405 reply does not use
                        // it.
                        new LineJoiner(MessageUtil.LINE_SEPARATOR, 1).join(lines.subList(blankIndex + 1, lines.size()));
                        String cseqText = requestHeaders.value("CSeq");
                        // A server request without CSeq throws NullPointerException here, because
                        // the reply must echo that number.
                        cseqText.getClass();
                        int cseq = Integer.parseInt(cseqText);
                        Tuple sender = client.sender;
                        RtspClient owner = (RtspClient) sender.extra;
                        // The reply carries status 405, the echoed CSeq, the owner's user agent
                        // and session id, and an empty body.
                        Tuple reply = new Tuple(405, new Container(cseq, owner.userAgent, owner.sessionId).buildHeaders(), "");
                        RtspHeaders replyHeaders = (RtspHeaders) reply.value;
                        Assertions.checkState(replyHeaders.value("CSeq") != null);
                        ListBuilder out = new ListBuilder();
                        int code = reply.code;
                        String reason;
                        // Maps the status code to its reason phrase; code is 405 here, giving
                        // "Method Not Allowed". A code not in the table throws
                        // IllegalArgumentException.
                        switch (code) {
                            case 200:
                                reason = "OK";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                        // Status line in the form "RTSP/1.0 405 Method Not Allowed", formatted
                        // with the invariant locale so digits do not vary by device locale.
                        out.add(Formatting.formatInvariant("%s %s %s", "RTSP/1.0", code, reason));
                        MultiValueMap headerMap = replyHeaders.asMultimap();
                        // Each header name is written once per value as "Name: value", so a
                        // repeated header becomes several lines.
                        Iterator iterator = headerMap.keySet().unmodifiableIterator();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            ReadOnlyList values = headerMap.valuesFor(name);
                            for (int i = 0; i < values.size(); i++) {
                                out.add(Formatting.formatInvariant("%s: %s", name, values.get(i)));
                            }
                        }
                        // An empty line ends the header block, and the body (empty for this reply)
                        // follows as the last line.
                        out.add("");
                        out.add((String) reply.extra);
                        ListSnapshot message = out.build();
                        owner.writer.send(message);
                        // The sender's next sequence number is raised to at least one past the
                        // server's CSeq and never lowered. For example, CSeq 7 with code 5 gives
                        // 8, while CSeq 2 with code 5 keeps 5.
                        sender.code = Math.max(sender.code, cseq + 1);
                    }
                    return;
                }
            case 1:
                {
                    MessageWriter writer = (MessageWriter) this.first;
                    byte[] bytes = (byte[]) this.second;
                    writer.getClass();
                    // Kind 1 writes the whole byte array to the writer's output; a failure is
                    // caught here and is not rethrown to the caller of run.
                    try {
                        writer.output.write(bytes);
                    } catch (Exception e) {
                        if (!writer.channel.closed) {
                            Relay listener = writer.channel.listener;
                        }
                    }
                    return;
                }
            case 2:
                {
                    Tuple tuple = (Tuple) this.first;
                    // Kind 2 does nothing unless debug logging is enabled, so header names are not
                    // decoded on the normal path.
                    if (Utilities.isDebugEnabled()) {
                        HashMap map = new HashMap<>();
                        HeaderBlock headers = (HeaderBlock) this.second;
                        Set set;
                        if (headers.size == 0) {
                            set = Collections.emptySet();
                        } else {
                            HashSet names = new HashSet<>(headers.size);
                            for (int i = 0; i < headers.size; i++) {
                                // Each name's bytes become chars with a zero high byte, one char
                                // per byte.
                                names.add(new String(headers.nameAt(i), 0));
                            }
                            set = Collections.unmodifiableSet(names);
                        }
                        for (String name : (Set<String>) set) {
                            // Only headers whose lower-cased name is in LoggedHeaders.NAMES are
                            // logged. The lowering uses Locale.ENGLISH so the match does not
                            // change with the device locale.
                            if (LoggedHeaders.NAMES.contains(name.toLowerCase(Locale.ENGLISH))) {
                                Marshaller marshaller = HeaderBlock.ASCII_MARSHALLER;
                                BitSet validChars = KeyChars.VALID_CHARS;
                                map.put(name, (String) headers.get(new HeaderKey(name, marshaller)));
                            }
                        }
                        // A log line is written only when at least one listed header was present.
                        if (!map.isEmpty()) {
                            RemoteStream stream = (RemoteStream) tuple.extra;
                            Utilities.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                                    System.identityHashCode(stream), map);
                        }
                    }
                    return;
                }
            case 3:
                {
                    Tuple tuple = (Tuple) this.first;
                    CallStatus status = (CallStatus) this.second;
                    // Kind 3: a server-initiated close is logged at level 1 when the status is OK
                    // and at level 2 with the status otherwise.
                    boolean ok = status.isOk();
                    RemoteStream stream = (RemoteStream) tuple.extra;
                    if (ok) {
                        Utilities.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                    } else {
                        Utilities.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                                System.identityHashCode(stream), status);
                    }
                    // Asserts that the stream was started; a close on a stream that never started
                    // is treated as a broken invariant.
                    android.support.v4.media.session.MergedHelpers.hardAssert("Can't handle server close on non-started stream!", stream.isStarted());
                    // The stream is closed in the Error state whatever the status was, so an OK
                    // close also goes through error handling.
                    stream.close(StreamState.Error, status);
                    return;
                }
            case 4:
                ((ConnectivityManager) ((NetworkMonitor) this.first).connectivityManager).unregisterNetworkCallback((ConnectivityCallback) this.second);
                return;
            case 5:
                ((NetworkMonitor) this.first).context.unregisterReceiver((ConnectivityReceiver) this.second);
                return;
            case 6:
                {
                    RemoteStore store = (RemoteStore) this.first;
                    store.getClass();
                    Reachability reachable = Reachability.REACHABLE;
                    Reachability reachability = (Reachability) this.second;
                    boolean isReachable = reachability.equals(reachable);
                    OnlineStateTracker tracker = store.onlineState;
                    // Streams restart only when the reported reachability disagrees with the
                    // tracker and network use is allowed. Reachable with state 2, or unreachable
                    // with state 3, is skipped. For example, REACHABLE with tracker state 3 and
                    // networkAllowed true restarts.
                    if ((!isReachable || !States.same(tracker.state, 2))
                            && ((!reachability.equals(Reachability.UNREACHABLE) || !States.same(tracker.state, 3)) && store.networkAllowed)) {
                        Utilities.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        // The order matters: networkAllowed is cleared, streams are stopped, the
                        // tracker is set to state 1, and both streams are reset before
                        // startStreams runs.
                        store.networkAllowed = false;
                        store.stopStreams();
                        tracker.updateState(1);
                        ((OutboundStream) store.outboundStream).reset();
                        ((InboundStream) store.inboundStream).reset();
                        store.startStreams();
                    }
                    return;
                }
            case 7:
                {
                    TaskCompletionSource completion = (TaskCompletionSource) this.second;
                    HashMap handlers = ListenerRegistry.handlers;
                    ListenerRegistry registry = (ListenerRegistry) this.first;
                    registry.getClass();
                    try {
                        // Kind 7 detaches the registry and clears the shared static handler map.
                        // Any exception completes the task with that exception instead of
                        // propagating.
                        registry.detach();
                        ListenerRegistry.handlers.clear();
                        completion.setResult(null);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 8:
                ((TypefaceReceiver) this.first).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 9:
                {
                    TaskCompletionSource completion = (TaskCompletionSource) this.first;
                    Callable callable = (Callable) this.second;
                    try {
                        // Kind 9 completes the task with the callable's result. On failure the
                        // exception is set on the task and also rethrown wrapped in a
                        // RuntimeException to the thread running this task.
                        completion.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        completion.setException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 10:
                {
                    SemaphoreExecutor executor = (SemaphoreExecutor) this.first;
                    executor.getClass();
                    ((Runnable) this.second).run();
                    // The semaphore permit is released only after the wrapped runnable returns.
                    executor.semaphore.release();
                    return;
                }
            case 11:
                {
                    TimedExecutor executor = (TimedExecutor) this.first;
                    executor.getClass();
                    // The timestamp is taken before the runnable runs, so it records when the work
                    // started, not when it finished.
                    executor.lastRunMillis = new Date().getTime();
                    ((Runnable) this.second).run();
                    return;
                }
            case 12:
                {
                    BoundedExecutor executor = (BoundedExecutor) this.first;
                    executor.getClass();
                    ((Runnable) this.second).run();
                    // As in kind 10, a permit is released after the wrapped runnable returns
                    // normally.
                    executor.semaphore.release();
                    return;
                }
            case 13:
                {
                    String appName = (String) this.first;
                    TaskCompletionSource completion = (TaskCompletionSource) this.second;
                    HashMap instances = CorePlugin.instances;
                    try {
                        // Kind 13: if the named app cannot be looked up, the task completes
                        // exceptionally. An IllegalStateException from delete is ignored and the
                        // task still completes with null.
                        a5.FirebaseApp app = a5.FirebaseApp.getInstance(appName);
                        try {
                            app.delete();
                        } catch (IllegalStateException ignored) {
                        }
                        completion.setResult(null);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 14:
                {
                    ((ProfileInstallerInitializer) this.first).getClass();
                    // From API 28 the handler comes from AsyncHandlers.create; older versions use
                    // a plain Handler on the main looper.
                    Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // nextInt(1000) gives 0 to 999, so the delay lies between 5000 and 5999
                    // milliseconds.
                    int jitter = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new DelayedWork((Context) this.second, 0), jitter + 5000);
                    return;
                }
            case 15:
                {
                    int constant = JobInfoSchedulerService.a;
                    ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                    return;
                }
            case 16:
                {
                    // Kind 16 reads the source's current state at run time, not at construction,
                    // and passes it to the listener.
                    int state = ((StateSource) this.first).currentState();
                    ((StateListener) this.second).onState(state);
                    return;
                }
            case 17:
                {
                    TaskCompletionSource completion = (TaskCompletionSource) this.second;
                    MessagingPlugin plugin = (MessagingPlugin) this.first;
                    plugin.getClass();
                    try {
                        // Kind 17 resets the plugin. An exception completes the task with that
                        // exception; otherwise the result is null.
                        plugin.reset();
                        completion.setResult(null);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 18:
                ((ListConsumer) this.first).accept((ArrayList) this.second);
                return;
            case 19:
                {
                    RendererCallback callback = (RendererCallback) this.first;
                    callback.getClass();
                    int level = Platform.level;
                    PlayerImpl player = callback.holder.player;
                    player.getClass();
                    // Kind 19 wraps the size info in an UpdateEvent and sends it to the player's
                    // listeners under event id 25.
                    UpdateEvent event = new UpdateEvent((SizeInfo) this.second);
                    player.listeners.send(25, event);
                    return;
                }
            case 20:
                {
                    RendererCallback callback = (RendererCallback) this.first;
                    Counters counters = (Counters) this.second;
                    callback.getClass();
                    synchronized (counters) {}
                    PlayerHolder holder = callback.holder;
                    int level = Platform.level;
                    AnalyticsHub collector = holder.player.analytics;
                    // Kind 20: the event time is built for the period currently being read, and
                    // the counters are sent with it as event 1020.
                    EventStamp eventTime = collector.createEventTime((SourcePeriodId) collector.periodTracker.readingPeriod);
                    collector.sendEvent(eventTime, 1020, new EventAction(eventTime, counters, 17));
                    return;
                }
            case 21:
                {
                    AppConfig app = (AppConfig) this.first;
                    ReplyCallback callback = (ReplyCallback) this.second;
                    try {
                        // Tasks.await blocks until persistence is cleared. It throws if called on
                        // the main thread, so this kind must run on a background thread. Any
                        // failure goes back through sendError.
                        Tasks.await(FirestorePlugin.getFirestore(app).clearPersistence());
                        callback.reply(null);
                    } catch (Exception e) {
                        Utilities.sendError(callback, e);
                    }
                    return;
                }
            case 22:
                // Kind 22 disables the network for the given app; see disableNetwork.
                disableNetwork();
                return;
            case 23:
                {
                    Boolean enabled = (Boolean) this.first;
                    ReplyCallback callback = (ReplyCallback) this.second;
                    HashMap instances = FirestorePlugin.instances;
                    try {
                        // Kind 23: unboxing a null Boolean throws inside the try, so it is
                        // reported through sendError instead of escaping. true selects log level 1
                        // and false selects 2.
                        if (enabled) {
                            Utilities.logLevel = 1;
                        } else {
                            Utilities.logLevel = 2;
                        }
                        callback.reply(null);
                    } catch (Exception e) {
                        Utilities.sendError(callback, e);
                    }
                    return;
                }
            case 24:
                // Kind 24 terminates every registered Firestore instance; see terminateAll.
                terminateAll();
                return;
            case 25:
                // Kind 25 enables the network for the given app; see enableNetwork.
                enableNetwork();
                return;
            case 26:
                {
                    AppConfig app = (AppConfig) this.first;
                    ReplyCallback callback = (ReplyCallback) this.second;
                    try {
                        // Kind 26 blocks until all pending writes are acknowledged, then replies
                        // null; failures go through sendError.
                        Tasks.await(FirestorePlugin.getFirestore(app).waitForPendingWrites());
                        callback.reply(null);
                    } catch (Exception e) {
                        Utilities.sendError(callback, e);
                    }
                    return;
                }
            case 27:
                {
                    AppConfig app = (AppConfig) this.first;
                    ReplyCallback callback = (ReplyCallback) this.second;
                    try {
                        FirebaseFirestore firestore = FirestorePlugin.getFirestore(app);
                        // Kind 27: the instance is destroyed only after terminate completes. If
                        // terminate fails, destroyInstance is skipped and the error is sent.
                        Tasks.await(firestore.terminate());
                        FirestorePlugin.destroyInstance(firestore);
                        callback.reply(null);
                    } catch (Exception e) {
                        Utilities.sendError(callback, e);
                    }
                    return;
                }
            case 28:
                {
                    MediaPeriod period = (MediaPeriod) this.first;
                    StreamHeaders headers = period.metadataHeaders;
                    SeekIndex seekIndex = (SeekIndex) this.second;
                    // Kind 28: when metadata headers exist, an UnseekableIndex replaces the given
                    // index. The duration is still read from the given index.
                    period.seekIndex = headers == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                    period.durationUs = seekIndex.getDurationUs();
                    // The period is open-ended only when its length is unknown and the given index
                    // reports -9223372036854775807L as its duration. Open-ended periods get data
                    // type 7; all others get 1.
                    boolean openEnded = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                    period.openEnded = openEnded;
                    period.dataType = openEnded ? 7 : 1;
                    // An already prepared period notifies its listener with the new duration, the
                    // given index's seekability and the open-ended flag; otherwise preparation may
                    // finish now.
                    if (period.prepared) {
                        period.listener.onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.openEnded);
                    } else {
                        period.maybeFinishPrepare();
                    }
                    return;
                }
            default:
                // Any kind outside 0 to 28 lands here and treats first as an Intent and second as
                // a CountDownLatch for the background Dart callback.
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate((Intent) this.first, (CountDownLatch) this.second);
                return;
        }
    }

    /**
     * Builds a kind-1 task that writes the bytes to the writer when run; the lines argument is not
     * stored.
     */
    public DispatchTask(MessageWriter writer, byte[] bytes, ListSnapshot lines) {
        this.kind = 1;
        this.first = writer;
        this.second = bytes;
    }

    /**
     * Terminates each registered Firestore instance in turn while holding the shared map's lock,
     * then removes plugin listeners. The first failure stops the loop, leaves later instances
     * untouched and completes the task with that exception.
     */
    private final void terminateAll() {
        FirestorePlugin plugin = (FirestorePlugin) this.first;
        TaskCompletionSource completion = (TaskCompletionSource) this.second;
        HashMap registered = FirestorePlugin.instances;
        plugin.getClass();
        try {
            HashMap instances = FirestorePlugin.instances;
            synchronized (instances) {
                // The loop walks a copy of the map, so it does not depend on the live map staying
                // unchanged while destroyInstance runs.
                for (Map.Entry entry : (Set<Map.Entry>) new HashMap(instances).entrySet()) {
                    FirebaseFirestore firestore = (FirebaseFirestore) entry.getKey();
                    Tasks.await(firestore.terminate());
                    FirestorePlugin.destroyInstance(firestore);
                }
            }
            plugin.removeListeners();
            completion.setResult(null);
        } catch (Exception e) {
            completion.setException(e);
        }
    }

    /**
     * Queues a ClientTask built with argument 2 on the client's queue, under the provider's lock
     * so the client is created and checked as not terminated before use. The wait happens after
     * the lock is released, so other callers are not blocked while the task runs.
     */
    private final void disableNetwork() {
        AppConfig app = (AppConfig) this.first;
        ReplyCallback callback = (ReplyCallback) this.second;
        try {
            ClientProvider provider = FirestorePlugin.getFirestore(app).clientProvider;
            Task task;
            synchronized (provider) {
                provider.ensureClient();
                Client client = (Client) provider.client;
                client.verifyNotTerminated();
                ClientTask clientTask = new ClientTask(client, 2);
                task = client.queue.enqueue(clientTask);
            }
            Tasks.await(task);
            callback.reply(null);
        } catch (Exception e) {
            Utilities.sendError(callback, e);
        }
    }

    /**
     * Same sequence as disableNetwork with ClientTask argument 1. The provider lock covers only
     * client setup and enqueueing, not the wait. A terminated client or a failed task is reported
     * through sendError.
     */
    private final void enableNetwork() {
        AppConfig app = (AppConfig) this.first;
        ReplyCallback callback = (ReplyCallback) this.second;
        try {
            ClientProvider provider = FirestorePlugin.getFirestore(app).clientProvider;
            Task task;
            synchronized (provider) {
                provider.ensureClient();
                Client client = (Client) provider.client;
                client.verifyNotTerminated();
                ClientTask clientTask = new ClientTask(client, 1);
                task = client.queue.enqueue(clientTask);
            }
            Tasks.await(task);
            callback.reply(null);
        } catch (Exception e) {
            Utilities.sendError(callback, e);
        }
    }
}
