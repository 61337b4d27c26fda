/*
 * Stand-in for the Google Mobile Ads wrapper of a native-ad listener: not the library.
 */
package com.google.android.gms.internal.ads;

public final class r10 {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener a;

    public r10(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
