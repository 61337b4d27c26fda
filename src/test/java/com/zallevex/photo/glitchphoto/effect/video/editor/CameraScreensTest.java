/*
 * Runs both capture screens, the one on the older Camera API and the camera2 one, against two
 * shadowed cameras on emptied device storage. Each test picks a filter, adjusts it by touch,
 * captures, and checks that the saved JPEG reaches the share screen. Capture hands its work to
 * another thread, so each capture is followed by Driver.awaitStart, which idles the main looper
 * until an intent appears. Single-camera and unsavable-capture cases change the camera set or the
 * folder before the screen starts.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.time.Duration;

import app.filters.RgbSplitEffect;
import app.filters.ScanlineEffect;
import app.glitch.FilterAdapter;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    @Before
    public void twoCameras() throws Exception {
        // Storage is reset first so that a photo or folder left by an earlier test cannot satisfy
        // or break this test's checks.
        Driver.deviceStorage();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The facing value is the id, so camera 0 is back-facing and camera 1 is front-facing.
            // Their orientations are 90 and 270.
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            // Each camera2 device offers a single 1280x720 size, both for JPEG and for the default
            // output format.
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21 /* JPEG blobs */, new Size(1280, 720)).addOutputSize(new Size(1280, 720)).build());
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            Context context = RuntimeEnvironment.getApplication();
            // The camera2 ids are the string forms "0" and "1". A test removes "1" by that name.
            shadowOf(context.getSystemService(CameraManager.class)).addCamera(String.valueOf(id), characteristics);
        }
    }

    /** The capture is a JPEG in the app's photo folder, shown by the share screen it opens. */
    static void assertSavedAndShared(Share_Activity share) {
        // AppConfig.savedPath is static state that the capture sets. Its parent must be the "3D
        // Glitch Photo Effect" folder under the public Pictures directory.
        File saved = new File(AppConfig.savedPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3D Glitch Photo Effect"), saved.getParentFile());
        // Requiring a non-zero length rejects a .jpg that was created but never written.
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        // Runs the work queued on the main looper so the share screen's image is in place before
        // its size is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Matching the decoded file's width with the shown drawable's width ties what the share
        // screen displays to the saved file.
        assertEquals(BitmapFactory.decodeFile(AppConfig.savedPath).getWidth(), share.finalImage.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void cameraPreviewFilterTouchAndCapture() throws Exception {
        CameraPhotoActivity camera = Robolectric.buildActivity(CameraPhotoActivity.class).setup().get();
        // Advances the main looper by half a second so that work the screen schedules with a delay
        // at start-up runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Selecting tool 0 returns the filter that is already current, so the screen starts on the
        // toolbox's first tool.
        assertSame(camera.effectToolbox.selectTool(0), camera.currentFilter);
        assertTrue(camera.previewSource.filters.contains(camera.currentFilter));
        assertNotNull(camera.mInterstitialAd);

        // Row 1 maps to ScanlineEffect. The preview then holds only that filter, because picking
        // replaces the default rather than adding to it.
        Driver.pickFilter(camera, camera.filterList, 1);
        assertEquals(1, FilterAdapter.selectedIndex);
        assertEquals(1, camera.filterIndex);
        assertEquals(1, camera.previewSource.filters.size());
        assertTrue(camera.previewSource.filters.get(0) instanceof ScanlineEffect);

        // Tapping at half the width and a quarter of the height gives strength 0.5 and extra 0.25,
        // so the horizontal position sets strength and the vertical position sets extra, each as a
        // fraction of the view size.
        Driver.tap(camera.previewView, camera.previewView.getWidth() / 2f, camera.previewView.getHeight() / 4f);
        assertEquals(0.5f, ScanlineEffect.strength, 0.01f);
        assertEquals(0.25f, ScanlineEffect.extra, 0.01f);

        camera.capture(null);
        assertEquals(Share_Activity.class.getName(), Driver.awaitStart(camera).getComponent().getClassName());
        // The interstitial loaded at start-up is cleared once capture moves on.
        assertNull(camera.mInterstitialAd);
        // A freshly built Share_Activity has no extras, so it shows what it finds at the static
        // AppConfig.savedPath.
        assertSavedAndShared(Robolectric.buildActivity(Share_Activity.class).setup().get());
    }

    @Test
    public void camera2PreviewFilterAndCapture() throws Exception {
        Camera2PhotoActivity camera = Robolectric.buildActivity(Camera2PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(camera.interstitialAd);
        // On this screen previewSource is a static field, read through the class.
        assertTrue(Camera2PhotoActivity.previewSource.filters.contains(camera.currentFilter));

        // Row 6 maps to RgbSplitEffect on this screen.
        Driver.pickFilter(camera, camera.filterList, 6);
        assertEquals(6, camera.filterIndex);
        assertTrue(Camera2PhotoActivity.previewSource.filters.get(0) instanceof RgbSplitEffect);

        camera.capture(null);
        assertEquals(Share_Activity.class.getName(), Driver.awaitStart(camera).getComponent().getClassName());
        assertNull(camera.interstitialAd);
        assertSavedAndShared(Robolectric.buildActivity(Share_Activity.class).setup().get());
    }

    @Test
    public void aSingleCameraOpensWithTheModesItHasAndCaptureWaitsForIt() {
        // Reduces both camera APIs to camera 0 alone, so each screen has to open the only camera
        // present.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).removeCamera("1");
        Camera.Parameters modes = Camera.open(0).getParameters();
        shadowOf(modes).setSupportedFlashModes("auto");
        shadowOf(modes).setSupportedFocusModes("fixed");
        // The only flash mode offered is "auto" and the only focus mode is "fixed". The screen's
        // camera parameters are then expected to report exactly these.
        modes.setFocusMode("fixed");

        Camera.Parameters parameters = Robolectric.buildActivity(CameraPhotoActivity.class).setup().get().camera.getParameters();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals("auto", parameters.getFlashMode());
        assertEquals("fixed", parameters.getFocusMode());

        // The static preview source is cleared so the camera2 screen is created without one.
        Camera2PhotoActivity.previewSource = null;
        ActivityController<Camera2PhotoActivity> camera2 = Robolectric.buildActivity(Camera2PhotoActivity.class).create();
        // Capture is called after create but before start and resume, that is, before any camera
        // device has been opened.
        camera2.get().capture(null);
        camera2.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After resume and an idle, the screen's device is "0", the one camera left.
        assertEquals("0", camera2.get().cameraDevice.getId());
    }

    @Test
    public void aCaptureThatCannotBeSavedShowsNoShareScreen() throws Exception {
        // A plain file is created at the photo folder's path, so the folder cannot be made and the
        // capture cannot be saved.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3D Glitch Photo Effect");
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        CameraPhotoActivity camera = Robolectric.buildActivity(CameraPhotoActivity.class).setup().get();
        camera.capture(null);
        // An intent still starts, but the share screen built afterwards finishes itself instead of
        // showing a picture.
        Driver.awaitStart(camera);
        assertTrue(Robolectric.buildActivity(Share_Activity.class).setup().get().isFinishing());
    }
}
