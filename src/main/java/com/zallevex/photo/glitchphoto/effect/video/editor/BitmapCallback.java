/*
 * Receives the bitmap produced by a pipeline output request and passes it, together with this
 * callback, to a SaveBitmapTask run on the UI thread.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.graphics.Bitmap;

public final class BitmapCallback implements cn.ezandroid.ezfilter.core.output.BitmapOutput.BitmapOutputCallback {
    public final Camera2PhotoActivity activity;

    public BitmapCallback(Camera2PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bitmapOutput(final Bitmap bmp) {
        activity.runOnUiThread(new SaveBitmapTask(this, bmp));
    }
}
