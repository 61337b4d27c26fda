package com.zallevex.photo.glitchphoto.effect.video.editor;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the owning activity's interstitial reference from onAdDismissedFullScreenContent() and
 * onAdFailedToShowFullScreenContent(). The other callbacks do
 * nothing. owner must be non-null.
 */
public final class PhotoEditFragmentCallback extends FullScreenContentCallback {
    public final PhotoEdit_Activity.AdLoadCallback owner;

    public PhotoEditFragmentCallback(PhotoEdit_Activity.AdLoadCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    // The ad is released once it has been dismissed or could not be shown
    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
    }
}
