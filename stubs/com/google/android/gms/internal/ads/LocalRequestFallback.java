/* Stand-in for the ad SDK's local fallback of an ads service request: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public final class LocalRequestFallback implements AsyncFunction {
    private final AdsServiceRequest request;
    private final int callingUid;

    public LocalRequestFallback(AdsServiceRequestProvider provider, AdsServiceRequest request, int callingUid) {
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public FutureResult apply(Object error) {
        return AdFutures.immediateFuture(request.packageName + ":" + callingUid);
    }
}
