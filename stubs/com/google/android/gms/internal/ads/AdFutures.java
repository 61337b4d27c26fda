/* Stand-in for the ad SDK's futures helper, handing on to Guava: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

import future.FutureResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class AdFutures {
    public static CompletedFuture immediateFuture(Object value) {
        return new CompletedFuture(value);
    }

    public static FutureResult transform(FutureResult in, Function fn, Executor executor) {
        return new AdFuture(Futures.transform(in, fn::apply, executor));
    }

    public static <X extends Throwable> AdFuture catchingAsync(FutureResult in, Class<X> type, AsyncFunction fn, Executor executor) {
        return new AdFuture(Futures.catchingAsync(in, type, fn::apply, executor));
    }

    public static AdFuture submit(Callable<Object> task, Executor executor) {
        return new AdFuture(Futures.submit(task, executor));
    }
}
