/* Stand-in for the ad SDK's completed future: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

public class CompletedFuture extends AdFuture {
    public CompletedFuture(Object value) {
        super(Futures.immediateFuture(value));
    }
}
