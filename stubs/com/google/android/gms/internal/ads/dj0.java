/* Stand-in for the ad SDK's merged tasks: not the library. Kind 3 is the ads service proxy attempt; no proxy runs here, so it fails. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class dj0 implements Callable<Object> {
    public final Object q;
    public final int kind;
    public final Object r;

    public dj0(Object q, int kind, Object r) {
        this.q = q;
        this.kind = kind;
        this.r = r;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 3) {
            throw new ExecutionException(new h21("Ads service proxy unavailable for " + ((g30) r).v));
        }
        throw new IllegalStateException("kind " + kind);
    }
}
