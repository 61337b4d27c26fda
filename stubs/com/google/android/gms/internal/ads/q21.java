/* Stand-in for the ad SDK's proxy error unwrapper: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public final class q21 implements e12 {
    public static final q21 a = new q21();

    @Override
    public FutureResult d(Object error) {
        return new t12(((Throwable) error).getCause());
    }
}
