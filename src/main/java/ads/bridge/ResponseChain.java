/*
 * Supplies the asynchronous next step of a future chain, chosen by kind, and returns a
 * FutureResult instead of blocking. Kind 0 fetches custom-rendered click signals and adds them to
 * the input Uri through NasUriAppender. Kind 1 sends an AdsServiceRequest through a proxy attempt
 * with a local fallback. Kind 2 builds a SignalLoader from the component graph and starts a load,
 * and any other kind ignores its input and returns source, which must already be a FutureResult.
 * In kinds 0 to 2, source supplies the executors and dependencies, and the input is what the
 * earlier stage produced.
 */
package ads.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.AdImmutableList;
import com.google.android.gms.internal.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.InitStep;
import com.google.android.gms.internal.ads.ci1;
import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.dj1;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.AsyncFunction;
import com.google.android.gms.internal.ads.AdsServiceRequest;
import com.google.android.gms.internal.ads.AdsServiceProxyException;
import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.AdContext;
import com.google.android.gms.internal.ads.PrimaryNetsSignalStep;
import com.google.android.gms.internal.ads.mf1;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.oi1;
import com.google.android.gms.internal.ads.ContextModule;
import com.google.android.gms.internal.ads.PositionSignalStep;
import com.google.android.gms.internal.ads.Pool;
import com.google.android.gms.internal.ads.ProxyErrorUnwrapper;
import com.google.android.gms.internal.ads.SignalLoaderComponent;
import com.google.android.gms.internal.ads.AdFuture;
import com.google.android.gms.internal.ads.LocalRequestFallback;
import com.google.android.gms.internal.ads.TimedSignalStep;
import com.google.android.gms.internal.ads.RequestHolder;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.AdsServiceRequestProvider;
import com.google.android.gms.internal.ads.AdExecutor;
import com.google.android.gms.internal.ads.Mediator;
import com.google.android.gms.internal.ads.FailedFuture;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.SignalLoaderSharedComponent;
import com.google.android.gms.internal.ads.th1;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.SignalStep;
import com.google.android.gms.internal.ads.wh1;
import com.google.android.gms.internal.ads.SignalLoader;

import flags.FlagStore;

import future.FutureResult;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import sdk.SdkServices;

import util.AppUtils;

public final class ResponseChain implements AsyncFunction {
    public final int kind;
    public final Object source;

    @Override
    public final FutureResult apply(Object in) {
        switch (kind) {
            case 0: {
                AdSignalService svc = (AdSignalService) source;
                Uri original = (Uri) in;
                // The signals are requested by the name shown. Once that future yields a string,
                // NasUriAppender runs on svc.executor and adds it as the nas parameter, so an
                // empty signal leaves the Uri as it came in.
                FutureResult sigsFuture = svc.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
                return AdFutures.transform(sigsFuture, new NasUriAppender(original), svc.executor);
            }
            case 1: {
                AdsServiceRequestProvider provider = (AdsServiceRequestProvider) source;
                AdsServiceRequest request = (AdsServiceRequest) in;
                // The package name alone decides whether the proxy is tried at all.
                String packageName = request.packageName;
                AppUtils appUtils = SdkServices.instance.appUtils;
                AdFuture local;
                // Forced-local packages skip the first attempt and start as a failed
                // AdsServiceProxyException future, so the fallback below handles them.
                if (AppUtils.isForcedLocal(packageName)) {
                    AdsServiceProxyException notFound = new AdsServiceProxyException("Ads service proxy force local");
                    local = new FailedFuture(notFound);
                } else {
                    // Failures of the first attempt wrapped in ExecutionException are mapped by
                    // ProxyErrorUnwrapper.INSTANCE on provider.fallbackExecutor.
                    local = AdFutures.catchingAsync(AdFutures.submit(new dj0(provider, 3, request), provider.proxyExecutor), ExecutionException.class, ProxyErrorUnwrapper.INSTANCE, provider.fallbackExecutor);
                }
                // There are two catching stages in a row. The first maps ExecutionException
                // failures of the proxy attempt. The second runs the fallback only when what
                // reaches it is an AdsServiceProxyException, which a forced-local package always
                // produces.
                final Class<AdsServiceProxyException> cls = AdsServiceProxyException.class;
                // Read here on the binder thread; on provider.fallbackExecutor, getCallingUid would
                // return this process's own uid.
                int callingUid = Binder.getCallingUid();
                // Only AdsServiceProxyException failures fall back to LocalRequestFallback; other
                // failures and successes pass through unchanged.
                return AdFutures.catchingAsync(local, cls, new LocalRequestFallback(provider, request, callingUid), provider.fallbackExecutor);
            }
            case 2: {
                // The input only marks that the earlier stage finished and is not read.
                Void voidRes = (Void) in;
                SignalLoaderComponent sdk = (SignalLoaderComponent) source;
                SignalLoaderSharedComponent store = sdk.shared;
                Context ctx = store.contextModule.context;
                // Each checkNotNull call makes the value a precondition; a null throws before any
                // step is built.
                Preconditions.checkNotNull(ctx);
                // This one executor is shared by the loader and by most steps built below.
                AdExecutor lightExec = AdExecutors.a;
                Preconditions.checkNotNull(lightExec);
                RequestHolder root = sdk.request;
                Preconditions.checkNotNull(((RequestConfiguration) root.configuration).r);
                mf1 sessionStep = new mf1();
                Provider scheduledSupplier = store.schedulerProvider;
                // The scheduler provider is asked again for each step that takes a
                // ScheduledExecutorService, so each step gets whatever that provider returns on
                // that call.
                ScheduledExecutorService schedPool1 = (ScheduledExecutorService) scheduledSupplier.get();
                // The session step is wrapped with a timeout argument of 0L, as are the init and
                // warmup steps; only the registry step gets a flag value.
                TimedSignalStep sessionTask = new TimedSignalStep(sessionStep, 0L, schedPool1);
                ScheduledExecutorService schedPool2 = (ScheduledExecutorService) scheduledSupplier.get();
                ContextModule dependencyPack2 = store.contextModule;
                Preconditions.checkNotNull(dependencyPack2.context);
                oi1 registryStep = new oi1(schedPool2);
                ScheduledExecutorService schedPool3 = (ScheduledExecutorService) scheduledSupplier.get();
                Flag timeoutFlag = Flags.REGISTRY_TASK_TIMEOUT_MS;
                // The timeout is read from REGISTRY_TASK_TIMEOUT_MS each time apply runs, so a
                // changed flag takes effect on the next load.
                long timeoutMs = (Long) FlagStore.instance.reader.a(timeoutFlag);
                TimedSignalStep registryTask = new TimedSignalStep(registryStep, timeoutMs, schedPool3);
                InitStep initStep = new InitStep();
                Context ctx4 = dependencyPack2.context;
                Preconditions.checkNotNull(ctx4);
                ScheduledExecutorService schedPool4 = (ScheduledExecutorService) scheduledSupplier.get();
                int id1 = root.q;
                Object conf = root.configuration;
                RequestConfiguration conf2 = (RequestConfiguration) conf;
                boolean flag1 = conf2.y;
                boolean flag2 = conf2.x;
                // The init step is built with root.q and the configuration's y and x values as
                // they are at this call, plus its own scheduler.
                mh1 initStepProcessor = new mh1(initStep, ctx4, schedPool4, lightExec, id1, flag1, flag2);
                ScheduledExecutorService schedPool5 = (ScheduledExecutorService) scheduledSupplier.get();
                TimedSignalStep initTask = new TimedSignalStep(initStepProcessor, 0L, schedPool5);
                dj1 warmupStep = new dj1(lightExec);
                ScheduledExecutorService schedPool6 = (ScheduledExecutorService) scheduledSupplier.get();
                TimedSignalStep warmupTask = new TimedSignalStep(warmupStep, 0L, schedPool6);
                Preconditions.checkNotNull(((RequestConfiguration) conf).r);
                th1 preloaderStep = new th1(lightExec);
                // Six signal sources fill fixed slots 0 to 5. Slot 4 comes from signalStepProvider
                // and must be a SignalStep, or the cast throws.
                SignalStep[] signalSources = new SignalStep[6];
                signalSources[0] = new ci1(lightExec);
                List primaryNets = conf2.primaryNets;
                Preconditions.checkNotNull(primaryNets);
                signalSources[1] = new PrimaryNetsSignalStep(lightExec, primaryNets);
                String position = conf2.position;
                Preconditions.checkNotNull(position);
                signalSources[2] = new PositionSignalStep(lightExec, position);
                Provider contextSupplier = store.adContextProvider;
                // Slots 3 and 5 each get their own AdContext and scheduler from the providers.
                AdContext contextSupplier1 = (AdContext) contextSupplier.get();
                ScheduledExecutorService backupSched = (ScheduledExecutorService) scheduledSupplier.get();
                Preconditions.checkNotNull(((RequestConfiguration) conf).r);
                signalSources[3] = new bi1(contextSupplier1, backupSched, lightExec);
                signalSources[4] = (SignalStep) store.signalStepProvider.get();
                Preconditions.checkNotNull(((RequestConfiguration) conf).r);
                AdContext contextSupplier2 = (AdContext) contextSupplier.get();
                ScheduledExecutorService backupSched2 = (ScheduledExecutorService) scheduledSupplier.get();
                signalSources[5] = new wh1(contextSupplier2, backupSched2, lightExec);
                // The five leading steps are passed in this order, followed by the source array.
                AdImmutableList list = AdImmutableList.of(sessionTask, registryTask, initTask, warmupTask, preloaderStep, signalSources);
                // The mediator comes from the component and the pool from the shared component,
                // both fetched from their providers on each apply.
                Mediator mediator = (Mediator) sdk.mediatorProvider.get();
                Pool pool = (Pool) store.poolProvider.get();
                SignalLoader loader = new SignalLoader(ctx, lightExec, list, mediator, pool);
                JSONObject json = new JSONObject();
                Bundle args = new Bundle();
                // The load starts with a new, empty Bundle and JSONObject, and its future is the
                // result of this step.
                return loader.load(args, json);
            }
            default: {
                // The input is ignored; source must be a FutureResult or the cast throws
                // ClassCastException.
                return (FutureResult) source;
            }
        }
    }

    public ResponseChain(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
