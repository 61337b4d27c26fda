/*
 * Stand-in for the Google Mobile Ads interstitial load callback: not the library.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Loaded: the ad is an InterstitialAd. */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
