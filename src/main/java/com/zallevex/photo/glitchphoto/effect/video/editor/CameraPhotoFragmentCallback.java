package com.zallevex.photo.glitchphoto.effect.video.editor;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the owning activity's interstitial reference from onAdDismissedFullScreenContent() and
 * onAdFailedToShowFullScreenContent(). The other callbacks do
 * nothing. owner must be non-null.
 */
public final class CameraPhotoFragmentCallback extends FullScreenContentCallback {
    public final CameraPhotoActivity.AdLoadCallback owner;

    public CameraPhotoFragmentCallback(CameraPhotoActivity.AdLoadCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    // The ad is released once it has been dismissed or could not be shown
    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.activity.mInterstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        owner.activity.mInterstitialAd = null;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
    }
}
