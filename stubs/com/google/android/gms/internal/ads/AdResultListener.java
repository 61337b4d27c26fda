/* Stand-in for the ad SDK's ad listener: not the library. */
package com.google.android.gms.internal.ads;

public interface AdResultListener {
    void onFailure(String message);

    void onResult(Object result);
}
