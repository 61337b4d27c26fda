/* Stand-in for the ad SDK's future, wrapping a Guava one: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import future.FutureResult;

public class AdFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements FutureResult {
    public AdFuture(ListenableFuture<Object> future) {
        super(future);
    }
}
