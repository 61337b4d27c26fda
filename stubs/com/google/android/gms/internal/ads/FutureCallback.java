/* Stand-in for the ad SDK's future callback: not the library. */
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
