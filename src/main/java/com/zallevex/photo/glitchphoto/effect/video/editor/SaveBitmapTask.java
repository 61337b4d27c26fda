/*
 * Writes one captured bitmap to a new timestamped JPEG, then moves on to the share screen and ad
 * whether or not the write succeeded. Each constructor fills exactly one of captureCallback and
 * callback, and run takes the screen and its interstitial from whichever is set. The bitmap is
 * compressed into memory first and the bytes reach the file in a single write.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.glitch.StorageDirs;
import config.AppConfig;
import logging.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Encodes the capture of either camera screen as a JPEG in the photo dir, records its path, opens
 * the share screen and shows a loaded interstitial.
 */
public final class SaveBitmapTask implements Runnable {
    /**
     * Set by the constructor used from the camera photo screen; null when the task comes from a
     * BitmapCallback.
     */
    public final CaptureCallback captureCallback;
    /**
     * Set only by the BitmapCallback constructor; run reads its activity and interstitialAd
     * fields.
     */
    public final BitmapCallback callback;
    public final Bitmap image;

    public SaveBitmapTask(CaptureCallback captureCallback, Bitmap bitmap) {
        this.captureCallback = captureCallback;
        this.callback = null;
        this.image = bitmap;
    }

    public SaveBitmapTask(BitmapCallback callback, Bitmap bmp) {
        this.captureCallback = null;
        this.callback = callback;
        this.image = bmp;
    }

    @Override
    public final void run() {
        // Exactly one source is non-null, so this picks the screen that started the capture.
        AppCompatActivity activity = captureCallback != null ? captureCallback.activity : callback.activity;
        String absolutePath = null;
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The name carries the current time in milliseconds, so two saves in the same
            // millisecond target the same file.
            String path = StorageDirs.createPhotoDir() + "/glitch-" + System.currentTimeMillis() + ".jpg";
            File file = new File(path);
            // An existing file is no error: the stream below opens it without append and replaces
            // its contents.
            if (!file.exists()) {
                file.createNewFile();
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // The whole JPEG is held in memory before anything is written.
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    // Set only after the write returns, so a failed write leaves the path null.
                    absolutePath = file.getAbsolutePath();
                } catch (IOException e) {
                    ErrorLogger.logError(e);
                } finally {
                    // Both streams are closed whether or not the write succeeded; close failures
                    // are logged, not thrown.
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        ErrorLogger.logError(e);
                    }
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        ErrorLogger.logError(e);
                    }
                }
            } catch (IOException e) {
                ErrorLogger.logError(e);
                // An IOException from a close in these handlers reaches the outer catch, which
                // logs it and closes both streams again.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (Throwable th) {
                ErrorLogger.logError(th);
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                byteArrayOutputStream.close();
            }
        } catch (IOException e) {
            ErrorLogger.logError(e);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // The path is set once the bytes are written, so it stays null when saving fails.
        AppConfig.savedPath = absolutePath;
        // The share screen opens whatever the outcome of the save, and closes itself without a path.
        activity.startActivity(new Intent(activity, Share_Activity.class));
        // The screen's ad is read now, as its callback may have cleared it.
        InterstitialAd interstitialAd = captureCallback != null ? captureCallback.activity.mInterstitialAd : callback.activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
