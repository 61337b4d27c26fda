/* Stand-in for the ad SDK's futures helper, handing on to Guava: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

import future.FutureResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class s12 {
    public static u12 J(Object value) {
        return new u12(value);
    }

    public static FutureResult L(FutureResult in, mv1 fn, Executor executor) {
        return new r02(Futures.transform(in, fn::apply, executor));
    }

    public static <X extends Throwable> r02 I(FutureResult in, Class<X> type, e12 fn, Executor executor) {
        return new r02(Futures.catchingAsync(in, type, fn::d, executor));
    }

    public static r02 K(Callable<Object> task, Executor executor) {
        return new r02(Futures.submit(task, executor));
    }
}
