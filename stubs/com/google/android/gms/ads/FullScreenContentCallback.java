/*
 * Stand-in for the Google Mobile Ads full-screen content callback: not the library.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Shown. */
    public void onAdShowedFullScreenContent() {
    }

    /** Dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Failed to show. */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void k() {
    }

    public void l() {
    }
}
