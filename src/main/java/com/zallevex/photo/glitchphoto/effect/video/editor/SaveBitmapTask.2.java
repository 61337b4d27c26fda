package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import common.AppState;
import app.glitch.StorageDirs;
import logging.ErrorLogger;

/**
 * Writes the captured bitmap as a JPEG into the photo dir. It then hands the path to
 * Share_Activity via AppState and shows the ad if one has loaded.
 */
public final class SaveBitmapTask implements Runnable {
    public final Bitmap bmp;
    public final BitmapCallback callback;

    public SaveBitmapTask(BitmapCallback callback, Bitmap bmp) {
        this.callback = callback;
        this.bmp = bmp;
    }

    @Override
    public void run() {
        String imagePath = null;
        FileOutputStream fileStream = null;
        ByteArrayOutputStream byteStream = null;
        try {
            File file = new File(StorageDirs.getPhotoDir() + "/glitch-" + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            // The path is recorded before any bytes are written, so a failed write still passes
            // this path on. Only a failure creating the file leaves it null.
            imagePath = file.getAbsolutePath();
            byteStream = new ByteArrayOutputStream();
            try {
                // Encodes at quality 100 into memory before the file is opened.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
                fileStream = new FileOutputStream(file);
                try {
                    fileStream.write(byteStream.toByteArray());
                } catch (IOException e) {
                    ErrorLogger.logError(e);
                } finally {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        ErrorLogger.logError(e);
                    }
                    try {
                        byteStream.close();
                    } catch (IOException e) {
                        ErrorLogger.logError(e);
                    }
                }
            } catch (IOException e) {
                // Reached when the FileOutputStream cannot be opened. fileStream is still null at
                // that point.
                ErrorLogger.logError(e);
                if (fileStream != null) {
                    fileStream.close();
                }
                byteStream.close();
            } catch (Throwable t) {
                if (fileStream != null) {
                    fileStream.close();
                }
                byteStream.close();
                t.printStackTrace();
            }
        } catch (IOException e) {
            ErrorLogger.logError(e);
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        // Runs after a successful save and after every caught failure, so Share_Activity opens
        // either way.
        AppState.imagePath = imagePath;
        callback.activity.startActivity(new Intent(callback.activity.hostActivity, Share_Activity.class));
        i4.a_2 ad = callback.activity.interstitialAd;
        if (ad != null) ad.e(callback.activity);
    }

}
