package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.graphics.Bitmap;

/**
 * Receives the bitmap from previewSource.g and passes it to SaveBitmapTask.
 */
public final class CaptureCallback implements r2.a_2.a_3 {
    public final CameraPhotoActivity activity;

    public CaptureCallback(CameraPhotoActivity cameraPhotoActivity) {
        this.activity = cameraPhotoActivity;
    }

    @Override
    public final void a(Bitmap bitmap) {
        // saving the picture and opening the share screen happen on the UI thread
        this.activity.runOnUiThread(new SaveBitmapTask(this, bitmap));
    }
}
