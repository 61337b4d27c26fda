/*
 * Runs on the UI thread with a filtered bitmap and writes it as a JPEG into the photo directory
 * from StorageDirs. It then records the path in AppConfig.savedPath, opens Share_Activity and
 * shows the edit screen's interstitial if one has loaded. The saving flag on PhotoEdit_Activity
 * makes repeated captures on the same screen do nothing after the first.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import config.AppConfig;
import logging.ErrorLogger;
import app.glitch.StorageDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveImageRunnable implements Runnable {
    public final Bitmap bitmap;

    public final BitmapReadyListener listener;

    public SaveImageRunnable(BitmapReadyListener listener, Bitmap bitmap) {
        this.listener = listener;

        this.bitmap = bitmap;
    }


    @Override
    public final void run() {
        String savedPath;
        // The check and the set both happen on the UI thread, so two runnables queued by quick
        // taps cannot both pass.
        if (listener.activity.saving == 0) {
            listener.activity.saving = 1;

            savedPath = saveImage(bitmap);
            // Share_Activity reads this path; it is null when saveImage failed.
            AppConfig.savedPath = savedPath;
            // Share_Activity is started even when the save failed; it finishes at once when it
            // finds no path.
            Intent shareIntent = new Intent(listener.activity.context, Share_Activity.class);
            listener.activity.startActivity(shareIntent);
            // The ad is shown only if AdLoadCallback has stored one; otherwise the user goes
            // straight to the share screen.
            if (listener.activity.interstitialAd != null) {
                listener.activity.interstitialAd.show(listener.activity);
            }
        }
    }

    /**
     * Names the file glitch-<current time in ms>.jpg in the photo directory. Returns the absolute
     * path once the JPEG is written, or null.
     */
    private String saveImage(Bitmap bitmap) {
        FileOutputStream fos = null;
        ByteArrayOutputStream stream = null;
        String imagePath = null;
        try {
            File file = new File(StorageDirs.createPhotoDir() + "/glitch-"
                    + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            stream = new ByteArrayOutputStream();
            // The image is compressed into memory at quality 100, the highest JPEG setting, and
            // the bytes are then written to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            fos = new FileOutputStream(file);
            fos.write(stream.toByteArray());
            fos.close();
            // The path is set only after the write and close succeed, so any exception leaves
            // imagePath null and the method returns null.
            imagePath = file.getAbsolutePath();
            stream.close();
        } catch (FileNotFoundException e) {
            ErrorLogger.logError(e);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (IOException e) {
            ErrorLogger.logError(e);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ErrorLogger.logError(e);
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    ErrorLogger.logError(e);
                }
            }
        }

        return imagePath;
    }
}
