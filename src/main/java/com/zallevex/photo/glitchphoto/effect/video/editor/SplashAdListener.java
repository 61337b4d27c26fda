package com.zallevex.photo.glitchphoto.effect.video.editor;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that overrides only onAdLoaded(), with an empty body.
 */
public final class SplashAdListener extends AdListener {
    @Override
    public final void onAdLoaded() {
    }
}
