package ads.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.AdImmutableList;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.ci1;
import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.dj1;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.AsyncFunction;
import com.google.android.gms.internal.ads.AdsServiceRequest;
import com.google.android.gms.internal.ads.AdsServiceProxyException;
import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.li1;
import com.google.android.gms.internal.ads.mf1;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.oi1;
import com.google.android.gms.internal.ads.pc0;
import com.google.android.gms.internal.ads.ph1;
import com.google.android.gms.internal.ads.py0;
import com.google.android.gms.internal.ads.ProxyErrorUnwrapper;
import com.google.android.gms.internal.ads.qd0;
import com.google.android.gms.internal.ads.AdFuture;
import com.google.android.gms.internal.ads.LocalRequestFallback;
import com.google.android.gms.internal.ads.rf1;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.AdsServiceRequestProvider;
import com.google.android.gms.internal.ads.s70;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.FailedFuture;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.th1;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.wg1;
import com.google.android.gms.internal.ads.wh1;
import com.google.android.gms.internal.ads.zg1;

import flags.FlagStore;

import future.FutureResult;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import sdk.SdkServices;

import util.AppUtils;

/**
 * Returns a future built from the input; kind decides how source and input are cast.
 */
public final class ResponseChain implements AsyncFunction {
    public final int kind;
    public final Object source;

    @Override
    public final FutureResult apply(Object in) {
        switch (kind) {
            case 0: {
                AdSignalService svc = (AdSignalService) source;
                Uri original = (Uri) in;
                // Signals arrive asynchronously and are then appended as "nas" on svc.executor; an
                // empty signal leaves the URI unchanged.
                FutureResult sigsFuture = svc.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
                return AdFutures.transform(sigsFuture, new NasUriAppender(original), svc.executor);
            }
            case 1: {
                AdsServiceRequestProvider provider = (AdsServiceRequestProvider) source;
                AdsServiceRequest request = (AdsServiceRequest) in;
                String packageName = request.packageName;
                AppUtils appUtils = SdkServices.instance.appUtils;
                AdFuture local;
                // Forced-local packages skip the first attempt and start as a failed AdsServiceProxyException future,
                // so the fallback below handles them.
                if (AppUtils.isForcedLocal(packageName)) {
                    AdsServiceProxyException notFound = new AdsServiceProxyException("Ads service proxy force local");
                    local = new FailedFuture(notFound);
                } else {
                    // Failures of the first attempt wrapped in ExecutionException are mapped by
                    // ProxyErrorUnwrapper.INSTANCE on provider.fallbackExecutor.
                    local = AdFutures.catchingAsync(AdFutures.submit(new dj0(provider, 3, request), provider.proxyExecutor), ExecutionException.class, ProxyErrorUnwrapper.INSTANCE, provider.fallbackExecutor);
                }
                final Class<AdsServiceProxyException> cls = AdsServiceProxyException.class;
                // Read here on the binder thread; on provider.fallbackExecutor, getCallingUid would return this
                // process's own uid.
                int callingUid = Binder.getCallingUid();
                // Only AdsServiceProxyException failures fall back to LocalRequestFallback; other failures and successes pass through
                // unchanged.
                return AdFutures.catchingAsync(local, cls, new LocalRequestFallback(provider, request, callingUid), provider.fallbackExecutor);
            }
            case 2: {
                Void voidRes = (Void) in;
                qd0 sdk = (qd0) source;
                td0 store = sdk.b;
                Context ctx = store.b.b;
                // Each checkNotNull call makes the value a precondition; a null throws before any
                // step is built.
                Preconditions.checkNotNull(ctx);
                s70 lightExec = t70.a;
                Preconditions.checkNotNull(lightExec);
                rh1 root = sdk.a;
                Preconditions.checkNotNull(((c30) root.r).r);
                mf1 sessionStep = new mf1();
                Provider scheduledSupplier = store.f;
                ScheduledExecutorService schedPool1 = (ScheduledExecutorService) scheduledSupplier.get();
                rf1 sessionTask = new rf1(sessionStep, 0L, schedPool1);
                ScheduledExecutorService schedPool2 = (ScheduledExecutorService) scheduledSupplier.get();
                pc0 dependencyPack2 = store.b;
                Preconditions.checkNotNull(dependencyPack2.b);
                oi1 registryStep = new oi1(schedPool2);
                ScheduledExecutorService schedPool3 = (ScheduledExecutorService) scheduledSupplier.get();
                Flag timeoutFlag = Flags.REGISTRY_TASK_TIMEOUT_MS;
                // The registry task's timeout comes from a flag; the other scheduled tasks are
                // given 0L.
                long timeoutMs = (Long) FlagStore.instance.reader.a(timeoutFlag);
                rf1 registryTask = new rf1(registryStep, timeoutMs, schedPool3);
                c70 initStep = new c70();
                Context ctx4 = dependencyPack2.b;
                Preconditions.checkNotNull(ctx4);
                ScheduledExecutorService schedPool4 = (ScheduledExecutorService) scheduledSupplier.get();
                int id1 = root.q;
                Object conf = root.r;
                c30 conf2 = (c30) conf;
                boolean flag1 = conf2.y;
                boolean flag2 = conf2.x;
                mh1 initStepProcessor = new mh1(initStep, ctx4, schedPool4, lightExec, id1, flag1, flag2);
                ScheduledExecutorService schedPool5 = (ScheduledExecutorService) scheduledSupplier.get();
                rf1 initTask = new rf1(initStepProcessor, 0L, schedPool5);
                dj1 warmupStep = new dj1(lightExec);
                ScheduledExecutorService schedPool6 = (ScheduledExecutorService) scheduledSupplier.get();
                rf1 warmupTask = new rf1(warmupStep, 0L, schedPool6);
                Preconditions.checkNotNull(((c30) conf).r);
                th1 preloaderStep = new th1(lightExec);
                // The six sources keep this index order when passed after the four tasks and the
                // preloader.
                wg1[] signalSources = new wg1[6];
                signalSources[0] = new ci1(lightExec);
                List primaryNets = conf2.w;
                Preconditions.checkNotNull(primaryNets);
                signalSources[1] = new li1(lightExec, primaryNets);
                String position = conf2.t;
                Preconditions.checkNotNull(position);
                signalSources[2] = new ph1(lightExec, position);
                Provider contextSupplier = store.X;
                l70 contextSupplier1 = (l70) contextSupplier.get();
                ScheduledExecutorService backupSched = (ScheduledExecutorService) scheduledSupplier.get();
                Preconditions.checkNotNull(((c30) conf).r);
                signalSources[3] = new bi1(contextSupplier1, backupSched, lightExec);
                signalSources[4] = (wg1) store.z0.get();
                Preconditions.checkNotNull(((c30) conf).r);
                l70 contextSupplier2 = (l70) contextSupplier.get();
                ScheduledExecutorService backupSched2 = (ScheduledExecutorService) scheduledSupplier.get();
                signalSources[5] = new wh1(contextSupplier2, backupSched2, lightExec);
                // The list order is the order the loader receives its steps.
                AdImmutableList list = AdImmutableList.of(sessionTask, registryTask, initTask, warmupTask, preloaderStep, signalSources);
                so1 mediator = (so1) sdk.c.get();
                py0 pool = (py0) store.H.get();
                zg1 loader = new zg1(ctx, lightExec, list, mediator, pool);
                JSONObject json = new JSONObject();
                Bundle args = new Bundle();
                // The loader starts with an empty Bundle and an empty JSON object.
                return loader.a(args, json);
            }
            // Any other kind returns source itself as the future and ignores the input.
            default: {
                return (FutureResult) source;
            }
        }
    }

    public ResponseChain(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
