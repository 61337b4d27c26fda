package com.zallevex.photo.glitchphoto.effect.video.editor;

/**
 * Declares no overrides, so every event keeps the base class behaviour.
 */
public final class SplashAdOptionsListener extends w3.d_2 {
}
