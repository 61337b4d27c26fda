/*
 * Ad listener with no overrides, so every callback keeps AdListener's default behavior.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import com.google.android.gms.ads.AdListener;

public final class SplashAdOptionsListener extends AdListener {
}
