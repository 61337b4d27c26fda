/* Stand-in for the ad SDK's proxy error unwrapper: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public final class ProxyErrorUnwrapper implements AsyncFunction {
    public static final ProxyErrorUnwrapper INSTANCE = new ProxyErrorUnwrapper();

    @Override
    public FutureResult apply(Object error) {
        return new FailedFuture(((Throwable) error).getCause());
    }
}
