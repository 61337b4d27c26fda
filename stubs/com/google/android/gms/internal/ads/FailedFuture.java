/* Stand-in for the ad SDK's failed future: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

public class FailedFuture extends AdFuture {
    public FailedFuture(Throwable error) {
        super(Futures.immediateFailedFuture(error));
    }
}
