/*
 * Puts a bitmap into the share screen's finalImage view when run. Android views may only be
 * touched on the UI thread, so this has to run there, for example through a Handler or
 * runOnUiThread.
 */
package listeners;

import android.graphics.Bitmap;

import com.zallevex.photo.glitchphoto.effect.video.editor.Share_Activity;

public final class ShowBitmapRunnable implements Runnable {
    public final Share_Activity activity;
    public final Bitmap bitmap;

    public ShowBitmapRunnable(Share_Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.finalImage.setImageBitmap(bitmap);
    }
}
