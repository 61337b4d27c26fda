package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.graphics.Bitmap;

/**
 * Receives the bitmap from previewSource.output and passes it to SaveBitmapTask.
 */
public final class CaptureCallback implements cn.ezandroid.ezfilter.core.output.BitmapOutput.BitmapOutputCallback {
    public final CameraPhotoActivity activity;

    public CaptureCallback(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bitmapOutput(Bitmap bitmap) {
        // saving the picture and opening the share screen happen on the UI thread
        this.activity.runOnUiThread(new SaveBitmapTask(this, bitmap));
    }
}
