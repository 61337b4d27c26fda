/*
 * Robolectric tests that fix the behavior of a group of ad helpers. They cover label-to-format
 * mapping, suppliers chosen by an integer kind, appending signals to click URLs, forwarding
 * callbacks over a Binder, and the ResponseChain and ActionRunnable dispatchers that switch on a
 * kind number. setUp replaces the static FlagStore and SdkServices singletons and gives the shared
 * service a direct executor, so futures complete synchronously inside each test. Some tests change
 * static state such as the default locale or AppUtils.forcedLocal and restore it in finally
 * blocks.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import flags.FlagStore;

import future.FutureResult;

import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import remote.RemoteClient;
import remote.RemoteServiceProxy;
import remote.TaskCallbackBinder;

import sdk.ContextInfo;
import sdk.SdkServices;

import service.ServiceHolder;
import service.ServiceTarget;


import util.AppUtils;


@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This URL already holds one query parameter, so each appended parameter is joined with &
     * rather than ?.
     */
    private final Uri url = Uri.parse("https://ads.example/click?x=1");
    /**
     * Shared service instance; setUp wires its context, click-signal helper and executor before
     * each test.
     */
    private final AdSignalService svc = new AdSignalService();

    /** The platform gives formats of timed-text tracks only; this lets audio and video tracks carry one. */
    @Implements(MediaPlayer.TrackInfo.class)
    public static class ShadowTrackInfo {
        /**
         * Robolectric injects the TrackInfo instance being shadowed into this field.
         */
        @RealObject
        MediaPlayer.TrackInfo real;

        @Implementation
        protected MediaFormat getFormat() {
            // Reads the private mFormat field directly, so the format given to the constructor is
            // returned for any track type.
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    @Before
    public void setUp() {
        // Fresh singletons for each test, so flag values and error reporters set by one test
        // cannot reach the next.
        FlagStore.instance = new FlagStore();
        SdkServices.instance = new SdkServices();
        svc.context = context;
        svc.clickSignals = new ClickSignalHelper();
        // A direct executor runs submitted work on the calling thread, so tests can call get() on
        // the resulting futures without waiting.
        svc.executor = MoreExecutors.directExecutor();
    }

    /**
     * Wraps a label in the MessageConsumer and AdTypeHolder from which the mappers and suppliers
     * read it.
     */
    private static AdTypeHolder holder(String label) {
        return new AdTypeHolder(new MessageConsumer(label));
    }

    @Test
    public void adFormatMapperMapsEachLabel() {
        // Parallel arrays: labels[i] must map to formats[i]. NATIVE maps to AD_LOADER, and
        // lowercase banner falls to the unspecified format, so matching is case-sensitive.
        String[] labels = {"BANNER", "INTERSTITIAL", "NATIVE", "REWARDED", "banner"};
        AdFormat[] formats = {AdFormat.BANNER, AdFormat.INTERSTITIAL, AdFormat.AD_LOADER, AdFormat.REWARD_BASED_VIDEO_AD, AdFormat.AD_INITIATER_UNSPECIFIED};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(formats[i], new AdFormatMapper(holder(labels[i])).get());
        }
        // A null label is expected to throw rather than map to the unspecified format.
        assertThrows(NullPointerException.class, () -> new AdFormatMapper(holder(null)).get());
    }

    @Test
    public void keywordSetSupplierPerKind() {
        // Kind 0 gives a singleton of the lowercased label, kind 1 returns the holder's own set by
        // identity, and kind 2 gives null.
        assertEquals(Collections.singleton("rewarded"), new KeywordSetSupplier(0, holder("REWARDED")).get());
        KeywordHolder keywords = new KeywordHolder();
        keywords.keywords = new HashSet<>();
        assertSame(keywords.keywords, new KeywordSetSupplier(1, keywords).get());
        assertNull(new KeywordSetSupplier(2, keywords).get());
    }

    @Test
    public void valueSupplierPerKind() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("interstitial", new ValueSupplier(0, holder("INTERSTITIAL")).get());
        } finally {
            Locale.setDefault(locale);
        }
        ContextModule module = new ContextModule();
        module.context = context;
        module.info = "info";
        // Kind 1 builds a ContextInfo that keeps the module's context and info references
        // unchanged.
        ContextInfo info = (ContextInfo) new ValueSupplier(1, module).get();
        assertSame(context, info.context);
        assertSame(module.info, info.info);
        assertNull(new ValueSupplier(2, module).get());
    }

    @Test
    public void nasUriAppenderAddsSignalOnlyWhenPresent() {
        NasUriAppender appender = new NasUriAppender(url);
        // Null and empty signals both return the identical Uri instance, not a rebuilt copy.
        assertSame(url, appender.apply(null));
        assertSame(url, appender.apply(""));
        // A present signal is appended as the nas query parameter after the existing x parameter.
        assertEquals(url + "&nas=abc", appender.apply("abc").toString());
    }

    @Test
    public void clickUrlCallableAddsSpamSignals() throws Exception {
        // This replacement helper tags the Uri with ms=preferred, so the test can tell whether the
        // preferred helper was used.
        svc.preferredClickSignals = new ClickSignalHelper() {
            @Override
            public Uri appendClickSignals(Uri uri, Context c, View view, Object activity) {
                return uri.buildUpon().appendQueryParameter("ms", "preferred").build();
            }
        };
        ClickUrlCallable call = new ClickUrlCallable(svc, url, ObjectWrapper.wrap(new View(context)));
        // With the flag unset, the default helper adds some ms parameter and keeps the original
        // x=1.
        Uri plain = (Uri) call.call();
        assertNotNull(plain.getQueryParameter("ms"));
        assertEquals("1", plain.getQueryParameter("x"));
        // Setting the flag in the fresh FlagStore routes the same callable to
        // preferredClickSignals on its next call.
        FlagStore.instance.reader.values.put(Flags.USE_PREFERRED_CLICK_SIGNALS, true);
        assertEquals("preferred", ((Uri) call.call()).getQueryParameter("ms"));
    }

    @Test
    public void clickUrlCallableFailsWithoutSpamSignals() {
        // Wrapping a null view makes appending fail, and the callable is expected to throw with
        // this fixed message.
        Exception e = assertThrows(Exception.class, new ClickUrlCallable(svc, url, ObjectWrapper.wrap(null))::call);
        assertEquals("Failed to append spam signals to click url.", e.getMessage());
    }

    @Test
    public void loadAdCallableReadsConfigWhenCalled() {
        SignalRequest config = new SignalRequest();
        Bundle extras = new Bundle();
        // The callable is built before the config fields are set. Passing therefore proves it
        // reads q, r, s and t at call time rather than when it is constructed.
        LoadAdCallable call = new LoadAdCallable(svc, config, extras);
        config.q = "q";
        config.r = "r";
        config.s = "s";
        config.t = "t";
        assertEquals(svc.generateSignals(context, "q", "r", "s", "t", extras), call.call());
    }

    @Test
    public void callbackForwarderDeliversResultAndFailureThroughMessageConsumer() {
        List<Object> heard = new ArrayList<>();
        AdResultListenerSet target = new AdResultListenerSet();
        target.listeners.add(new AdResultListener() {
            @Override
            public void onFailure(String message) {
                heard.add(message);
            }

            @Override
            public void onResult(Object result) {
                heard.add(result);
            }
        });
        // The forwarder reports a success as its result object and a failure by its message, both
        // through the listener set.
        CallbackForwarder forwarder = new CallbackForwarder(target);
        SignalResult result = new SignalResult();
        forwarder.onSuccess(result);
        forwarder.onFailure(new IllegalStateException("no fill"));
        assertEquals(Arrays.asList(result, "no fill"), heard);
        // A success value that is not a SignalResult is expected to fail a cast inside onSuccess.
        assertThrows(ClassCastException.class, () -> forwarder.onSuccess("not a result"));
    }

    @Test
    public void callbackForwarderSendsOneBinderRequest() {
        List<Object> seen = new ArrayList<>();
        // A one-element array, so the anonymous Binder can read a failure that is set later in the
        // test.
        RuntimeException[] fail = {null};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The parcel is rejected unless its interface token matches the descriptor given
                // to RemoteServiceProxy.
                data.enforceInterface("ads.service");
                // Records the transaction code, then the int, string and bundle in the order the
                // request is read.
                seen.addAll(Arrays.asList(code, data.readInt(), data.readString(), data.readBundle()));
                // The callback binder must carry the same TaskCompletionSource that was passed to
                // execute.
                seen.add(((TaskCallbackBinder) data.readStrongBinder()).completion);
                if (fail[0] == null) {
                    reply.writeNoException();
                } else {
                    reply.writeException(fail[0]);
                }
                return true;
            }
        };
        RemoteClient client = new RemoteClient(new RemoteServiceProxy(remote, "ads.service"));
        TaskCompletionSource completion = new TaskCompletionSource<>();
        // A null target is enough here, since only the Binder call is exercised.
        new CallbackForwarder(null).execute(client, completion);
        // Expected request: code 1, an int 1, a null string and a null bundle, followed by the
        // completion.
        assertEquals(Arrays.asList(1, 1, null, null, completion), seen);
        // An exception written into the reply is expected to reach the caller as the same
        // exception type.
        fail[0] = new SecurityException("denied");
        assertThrows(SecurityException.class, () -> new CallbackForwarder(null).execute(client, completion));
    }

    @Test
    public void responseChainKind0AddsRequestedSignalToUri() throws Exception {
        // Kind 0 is expected to put the result of the named signal request into the nas parameter
        // of the given Uri.
        Uri out = (Uri) new ResponseChain(0, svc).apply(url).get();
        Object signal = svc.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals").get();
        assertEquals(signal, out.getQueryParameter("nas"));
    }

    @Test
    public void responseChainKind1FallsBackToLocalWhenProxyFailsOrIsSkipped() throws Exception {
        int[] proxied = {0};
        AdsServiceRequestProvider provider = new AdsServiceRequestProvider();
        // Counts how often the proxy path is taken while still running each task inline.
        provider.proxyExecutor = task -> {
            proxied[0]++;
            task.run();
        };
        provider.fallbackExecutor = svc.executor;
        AdsServiceRequest request = new AdsServiceRequest();
        request.packageName = "com.example.app";
        // Computes the local answer directly, so both chain runs can be compared with it.
        Object local = new LocalRequestFallback(provider, request, Binder.getCallingUid()).apply(null).get();
        // The first run goes through the proxy executor and is still expected to produce the same
        // result as the local fallback.
        assertEquals(local, new ResponseChain(1, provider).apply(request).get());
        // Listing the package in forcedLocal skips the proxy. The final count of 1 confirms that
        // only the first run used it.
        AppUtils.forcedLocal.add(request.packageName);
        try {
            assertEquals(local, new ResponseChain(1, provider).apply(request).get());
        } finally {
            AppUtils.forcedLocal.clear();
        }
        assertEquals(1, proxied[0]);
    }

    @Test
    public void responseChainKind2RunsStepsInOrder() throws Exception {
        // Makes AdExecutors run tasks inline, so the chain completes before get() is called.
        AdExecutors.a = Runnable::run;
        RequestConfiguration config = new RequestConfiguration();
        config.r = "request";
        config.primaryNets = Collections.singletonList("net");
        config.position = "top";
        SignalLoaderComponent sdk = new SignalLoaderComponent();
        sdk.request = new RequestHolder();
        sdk.request.configuration = config;
        sdk.shared = new SignalLoaderSharedComponent();
        sdk.shared.contextModule = new ContextModule();
        sdk.shared.contextModule.context = context;
        // The assertion does not depend on the values from these providers, so they all answer
        // null.
        sdk.shared.schedulerProvider = sdk.shared.adContextProvider = sdk.shared.poolProvider = sdk.mediatorProvider = () -> null;
        sdk.shared.signalStepProvider = () -> new SignalStep() {
            @Override
            public void addSignals(JSONObject signals) throws org.json.JSONException {
                // Records how many keys existed when the step ran, which shows the step runs after
                // primaryNets and position are written.
                signals.put("before", signals.length());
            }
        };
        Object signals = new ResponseChain(2, sdk).apply(null).get();
        // before is 2 because the two configuration keys are written first, in this order.
        assertEquals("{\"primaryNets\":[\"net\"],\"position\":\"top\",\"before\":2}", signals.toString());
        config.position = null;
        // A null position is expected to throw synchronously from apply, not inside the returned
        // future.
        assertThrows(NullPointerException.class, () -> new ResponseChain(2, sdk).apply(null));
    }

    @Test
    public void responseChainOtherKindsReturnSource() {
        FutureResult source = AdFutures.immediateFuture("x");
        // An unrecognized kind returns the stored future by identity and ignores its input.
        assertSame(source, new ResponseChain(7, source).apply("ignored"));
    }

    @Test
    public void actionRunnableKind0SendsFirstResponseOnly() {
        List<Object> sent = new ArrayList<>();
        // The sink unwraps each future, so sent collects the delivered responses themselves.
        svc.responseSink = future -> sent.add(Futures.getUnchecked(future));
        AdResponse response = new AdResponse();
        // Only the first element of the array is sent; the second response is ignored.
        new ActionRunnable(svc, 0, new AdResponse[] {response, new AdResponse()}).run();
        // A null first element sends nothing.
        new ActionRunnable(svc, 0, new AdResponse[] {null}).run();
        assertEquals(Collections.singletonList(response), sent);
    }

    /**
     * An empty track list makes getTrackInfo throw, which drives the error-reporting path.
     */
    private static MediaPlayer player(MediaPlayer.TrackInfo... tracks) {
        return new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                if (tracks.length == 0) {
                    throw new IllegalStateException();
                }
                return tracks;
            }
        };
    }

    /**
     * Calls the platform TrackInfo constructor reflectively with a track type and a format.
     */
    private static MediaPlayer.TrackInfo track(int type, MediaFormat format) {
        return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
    }

    @Test
    @Config(shadows = ShadowTrackInfo.class)
    public void actionRunnableKind2ReportsTrackMetadataThenNotifiesListener() {
        MediaFormat video = new MediaFormat();
        video.setInteger("frame-rate", 30);
        video.setInteger("bitrate", 800);
        video.setInteger("width", 640);
        video.setInteger("height", 360);
        video.setString("mime", "video/avc");
        video.setString("codecs-string", "avc1");
        MediaFormat audio = new MediaFormat();
        audio.setString("mime", "audio/aac");
        Map<String, Map> events = new HashMap<>();
        int[] prepared = {0};
        AdMediaPlayerView view = new AdMediaPlayerView();
        view.eventSink = events::put;
        view.playerListener = (PreparedListener) () -> prepared[0]++;
        // Types 1 and 2 are the platform's video and audio track types. The null entry in the list
        // must be tolerated.
        new ActionRunnable(view, player(track(1, video), null, track(2, audio), track(3, video)), 2).run();
        // Sorting by key makes the comparison independent of map order. The audio track
        // contributes audioMime, and the video format supplies the other five keys.
        assertEquals("{audioMime=audio/aac, bitRate=800, frameRate=30, resolution=640x360, videoCodec=avc1, "
                + "videoMime=video/avc}", new TreeMap<>(events.remove("onMetadataEvent")).toString());
        // The video bitrate is also stored on the view.
        assertEquals(Integer.valueOf(800), view.bitrate);

        List<String> reported = new ArrayList<>();
        SdkServices.instance.errorReporter = (where, error) -> reported.add(where);
        // With no tracks, getTrackInfo throws. The error goes to the reporter under this tag, and
        // no metadata event is sent.
        new ActionRunnable(view, player(), 2).run();
        assertEquals(Collections.singletonList("AdMediaPlayerView.reportMetadata"), reported);
        assertTrue(events.isEmpty());
        // The listener is notified after both runs, including the one that failed.
        assertEquals(2, prepared[0]);
    }

    @Test
    public void actionRunnableKind3SendsRendererDisabledEvent() {
        Player player = new Player();
        player.q.analyticsCollector = new AnalyticsCollector();
        player.q.analyticsCollector.d.period = "period";
        List<Object> heard = new ArrayList<>();
        // Captures the period, the event id, whether the event refers back to the same time
        // object, the event kind and its payload.
        player.q.analyticsCollector.listeners.add((time, id, event) ->
                heard.addAll(Arrays.asList(time.period, id, event.q == time, event.kind, event.r)));
        PlayerTask task = new PlayerTask();
        task.player = player;
        DecoderCounters counters = new DecoderCounters();
        new ActionRunnable(task, 3, counters).run();
        // The id 1013 and kind 7 are asserted literally, and the counters are expected to pass
        // through by identity.
        assertEquals(Arrays.asList("period", 1013, true, 7, counters), heard);
    }

    @Test
    public void actionRunnableOtherKindsHandComponentToTarget() {
        ServiceHolder holder = new ServiceHolder();
        holder.target = new ServiceTarget();
        ComponentName name = new ComponentName("com.example", "com.example.Service");
        // Kind 1 hands the component name to the holder's target.
        new ActionRunnable(name, 1, holder).run();
        assertSame(name, holder.target.component);
    }
}
