package com.zallevex.photo.glitchphoto.effect.video.editor;

import androidx.fragment.app.s;

/**
 * Clears the owning activity's interstitial reference from e() and h(). The other callbacks do
 * nothing. owner must be non-null.
 */
public final class Camera2PhotoFragmentCallback extends s {
    public final Camera2PhotoActivity.AdLoadCallback owner;

    public Camera2PhotoFragmentCallback(Camera2PhotoActivity.AdLoadCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public final void d() {
    }

    // The ad is released once it has been dismissed or could not be shown
    @Override
    public final void e() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void h() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l() {
    }
}
