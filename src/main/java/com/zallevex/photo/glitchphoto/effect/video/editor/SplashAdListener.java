package com.zallevex.photo.glitchphoto.effect.video.editor;

/**
 * Ad listener that overrides only d(), with an empty body.
 */
public final class SplashAdListener extends w3.d_2 {
    @Override
    public final void d() {
    }
}
