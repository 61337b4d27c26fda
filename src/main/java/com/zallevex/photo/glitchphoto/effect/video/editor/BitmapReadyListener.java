/*
 * Receives the filtered bitmap from the render pipeline's output callback and hands it to
 * SaveImageRunnable, run on the edit screen's UI thread.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.graphics.Bitmap;

public final class BitmapReadyListener implements cn.ezandroid.ezfilter.core.output.BitmapOutput.BitmapOutputCallback {

    public final PhotoEdit_Activity activity;

    public BitmapReadyListener(PhotoEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bitmapOutput(Bitmap bitmap) {
        activity.runOnUiThread(new SaveImageRunnable(this, bitmap));
    }
}
