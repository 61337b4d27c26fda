/*
 * Drives the gallery path from the home screen: picking a picture, cropping it with UCrop, editing
 * it with filters and touch, capturing it and going back from the share screen. pickAndCrop
 * answers home's pick request with a chosen URI, runs the crop screen on the intent home sent, and
 * passes the crop screen's result back to home, which then decides what to start. Each test begins
 * with emptied storage and a home screen built in openHome.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.filters.SharpenFilter;
import app.filters.WaveEffect;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class GalleryEditTest {
    /**
     * The home screen built before each test. Every step reads its started intents through its
     * shadow.
     */
    HomeActivity home;

    @Before
    public void openHome() throws Exception {
        Driver.deviceStorage();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Picks a picture in the gallery and returns the crop screen's answer to the home screen. */
    ShadowActivity.IntentForResult pickAndCrop(Uri picture) {
        home.igallery(null);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result is matched to the pick request through that request's own intent.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The crop is requested with code 69, and its answer is routed back through the same
        // intent.
        assertEquals(69, crop.requestCode);
        // The crop screen is set up with exactly the intent home sent. Whatever result it has set
        // by the end of setup, success or error, is handed back.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return crop;
    }

    @Test
    public void pickCropEditCaptureShareAndBack() throws Exception {
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 40x30 PNG into the cache, so the editor's bitmap size can be traced back to
            // this picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickAndCrop(Uri.fromFile(picked));
        assertEquals(PhotoEdit_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After the crop, the shared AppConfig.imageUri points at the cropped copy
        // SampleCropImage.png in the cache, and the editor loads from there.
        assertEquals(Uri.fromFile(new File(home.getCacheDir(), "SampleCropImage.png")), AppConfig.imageUri);

        PhotoEdit_Activity edit = Robolectric.buildActivity(PhotoEdit_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A width of 40 and a height of 30 show that the crop kept the picked picture's size.
        assertEquals(40, edit.bitmap.getWidth());
        assertEquals(30, edit.bitmap.getHeight());
        // The editor publishes its surface width through the static AppConfig.viewWidth.
        assertEquals(edit.surfaceView.getWidth(), AppConfig.viewWidth);
        assertTrue(AppConfig.viewWidth > 0);

        // Row 7 maps to WaveEffect, which replaces any earlier filter in the renderer.
        Driver.pickFilter(edit, edit.filterList, 7);
        assertEquals(7, app.glitch.FilterAdapter.selectedIndex);
        assertEquals(1, edit.renderer.filters.size());
        assertTrue(edit.renderer.filters.get(0) instanceof WaveEffect);
        // A tap at a quarter of the width sets the wave strength to 0.25.
        Driver.tap(edit.surfaceView, edit.surfaceView.getWidth() / 4f, edit.surfaceView.getHeight() / 2f);
        assertEquals(0.25f, WaveEffect.strength, 0.01f);
        // After switching to row 37, which is SharpenFilter, a tap at 0,0 leaves
        // WaveEffect.strength at 0.25, so touches reach only the filter that is current.
        Driver.pickFilter(edit, edit.filterList, 37);
        Driver.tap(edit.surfaceView, 0, 0);
        assertTrue(edit.renderer.filters.get(0) instanceof SharpenFilter);
        assertEquals(0.25f, WaveEffect.strength, 0.01f);

        edit.capture(null);
        assertEquals(Share_Activity.class.getName(), Driver.awaitStart(edit).getComponent().getClassName());
        assertNull(edit.interstitialAd);
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        CameraScreensTest.assertSavedAndShared(share);
        // The share screen shows a picture 40 wide, the size of the picked image.
        assertEquals(40, share.finalImage.getDrawable().getIntrinsicWidth());

        // Going back from the share screen finishes the editor and starts home with NEW_TASK as
        // the intent's only flag.
        share.onBackPressed();
        assertTrue(edit.isFinishing());
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void pickWithoutDataOrUnreadablePictureToasts() {
        home.igallery(null);
        // An OK result with no data makes home show "Choose Other Image" instead of starting a
        // crop.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("Choose Other Image", ShadowToast.getTextOfLatestToast());

        // Cropping a file that does not exist ends in a toast that names the file.
        pickAndCrop(Uri.fromFile(new File(home.getCacheDir(), "missing.png")));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.png"));

        // An editor pointed at a missing picture finishes at start-up and shows the same toast as
        // a pick without data.
        AppConfig.imageUri = Uri.fromFile(new File(home.getCacheDir(), "gone.png"));
        assertTrue(Robolectric.buildActivity(PhotoEdit_Activity.class).setup().get().isFinishing());
        assertEquals("Choose Other Image", ShadowToast.getTextOfLatestToast());
    }
}
