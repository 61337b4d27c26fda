/*
 * Stand-in for the Google Mobile Ads initialization listener: not the library.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
