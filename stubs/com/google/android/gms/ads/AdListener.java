/*
 * Stand-in for the Google Mobile Ads ad listener: not the library.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called once the loader's ad has been handed over. */
    public void onAdLoaded() {
    }
}
