package com.zallevex.photo.glitchphoto.effect.video.editor;

/**
 * Its only method, a(), does nothing, so any call made through this callback has no effect.
 */
public final class NoOpCallback implements b4.b_2 {
    @Override
    public final void a() {
    }
}
