package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import app.common.AppData;
import app.glitch.StorageDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Encodes the capture as a JPEG in the photo dir, records its path, opens the share screen and
 * shows a loaded interstitial.
 */
public final class SaveBitmapTask implements Runnable {
    public final CaptureCallback captureCallback;
    public final Bitmap image;

    public SaveBitmapTask(CaptureCallback captureCallback, Bitmap bitmap) {
        this.captureCallback = captureCallback;
        this.image = bitmap;
    }

    @Override
    public final void run() {
        CameraPhotoActivity cameraPhotoActivity = this.captureCallback.activity;
        Bitmap bitmap = this.image;
        String absolutePath = null;
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The millisecond timestamp keeps names distinct; two captures within the same
            // millisecond would share a name.
            String path = StorageDirs.createPhotoDir() + "/glitch-" + System.currentTimeMillis() + ".jpg";
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            absolutePath = file.getAbsolutePath();
            byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // The whole image is encoded into memory at full quality, then written in one
                // call.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                } catch (IOException e) {
                    z6.a_2.a(e);
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        z6.a_2.a(e);
                    }
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        z6.a_2.a(e);
                    }
                }
            } catch (IOException e) {
                z6.a_2.a(e);
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (Throwable th) {
                // any other failure while encoding is not reported; the streams are closed and the flow goes on
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                byteArrayOutputStream.close();
            }
        } catch (IOException e) {
            z6.a_2.a(e);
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
        // The path is set before any bytes are written, so it is recorded even when writing fails;
        // it stays null only if the failure comes earlier.
        AppData.savedImagePath = absolutePath;
        // The share screen opens whatever the outcome of the save.
        cameraPhotoActivity.startActivity(new Intent(cameraPhotoActivity.activity, Share_Activity.class));
        i4.a_2 interstitialAd = cameraPhotoActivity.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.e(cameraPhotoActivity);
        }
    }
}
