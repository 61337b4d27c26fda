/* Stand-in for the ad SDK's local fallback of an ads service request: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public final class r21 implements AsyncFunction {
    private final g30 request;
    private final int callingUid;

    public r21(s21 provider, g30 request, int callingUid) {
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public FutureResult apply(Object error) {
        return AdFutures.immediateFuture(request.v + ":" + callingUid);
    }
}
