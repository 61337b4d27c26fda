/*
 * Stand-in for the Google Mobile Ads native ad: not the library.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.q10;

public abstract class NativeAd {
    /** Destroys the ad. */
    public abstract void destroy();

    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(q10 ad);
    }
}
