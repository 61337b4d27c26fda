/* Stand-in for the ad SDK's proxy error unwrapper: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public final class q21 implements AsyncFunction {
    public static final q21 a = new q21();

    @Override
    public FutureResult apply(Object error) {
        return new FailedFuture(((Throwable) error).getCause());
    }
}
