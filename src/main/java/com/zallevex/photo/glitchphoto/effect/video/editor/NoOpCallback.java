package com.zallevex.photo.glitchphoto.effect.video.editor;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Its only method, onInitializationComplete(), does nothing, so any call made through this
 * callback has no effect.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
