/*
 * Shows a live, filtered Camera2 preview full screen and lets the user switch camera, toggle a
 * horizontal filter strip, capture a still, or pick a gallery image to crop and edit. onResume
 * computes previewSize and opens the camera at cameraIndex. The device arrives on the main thread
 * in CameraStateCallback, which builds the render pipeline kept in the static previewSource.
 * capture and PreviewStartTask use that pipeline later. onPause closes the device, so every resume
 * opens it afresh. Gallery picks go through uCrop via onActivityResult and reach
 * PhotoEdit_Activity through AppConfig.imageUri, and an interstitial ad is requested on resume
 * whenever none is held.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glitch.EffectToolbox;
import app.glitch.FilterAdapter;
import app.glitch.ToolGestureListener;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import listeners.PreviewTouchListener;
import listeners.FilterSelectListener;
import logging.ErrorLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@TargetApi(21)
public class Camera2PhotoActivity extends AppCompatActivity {

    /**
     * Built anew by CameraStateCallback.onOpened each time the camera opens; PreviewStartTask asks
     * it for the tool at filterIndex.
     */
    public EffectToolbox effectToolbox;
    /**
     * Set in onOpened and closed and cleared in onPause and switchCamera, so it is null while no
     * camera is open.
     */
    public CameraDevice cameraDevice;
    /**
     * The filter attached to previewSource; onOpened and PreviewStartTask remove it from the
     * pipeline before adding its replacement.
     */
    public gpu.GpuFilter currentFilter;
    /**
     * Static so the callback and task classes can reach the pipeline; it stays null until the
     * first onOpened, which is why capture checks it.
     */
    public static cn.ezandroid.ezfilter.core.RenderPipeline previewSource;
    /**
     * Chosen by openCamera before the device is requested, then read by onOpened to size the
     * Camera2Source.
     */
    public Size previewSize;
    /**
     * Null until a load succeeds and reset to null on failure, so the next onResume tries again.
     */
    public InterstitialAd interstitialAd;

    public SurfaceFitView renderView;
    ArrayList<String> filterNames = new ArrayList<>();
    public RecyclerView filterList;
    /**
     * Always the same object as this; the helper classes are handed it and read it as
     * hostActivity.hostActivity.
     */
    public Camera2PhotoActivity hostActivity;
    public FilterAdapter filterAdapter;

    /**
     * Index into the camera ID list that openCamera also turns into the camera ID string; it
     * starts at 1 and is clamped in onCreate.
     */
    public int cameraIndex = 1;
    public CameraManager cameraManager;
    public cn.ezandroid.ezfilter.core.ISupportTakePhoto filterSource;
    /**
     * Position of the selected tool, read by PreviewStartTask; onCreate resets it together with
     * FilterAdapter.selectedIndex so both start at the first entry.
     */
    public int filterIndex;
    public static Camera2PhotoActivity instance;
    public OrientationTracker orientationTracker;
    /**
     * Last snapped rotation in degrees, always a multiple of 90 from 0 to 270, written only by
     * OrientationTracker.
     */
    public int lastRotation;
    /**
     * Bound to the main looper, so the camera state callbacks and everything onOpened does run on
     * the UI thread.
     */
    public final Handler cameraHandler = new Handler(Looper.getMainLooper());
    /**
     * One callback instance serves every openCamera call.
     */
    public final CameraStateCallback cameraCallback = new CameraStateCallback(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2_photo);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // hostActivity is set here because the adapter and listeners built below receive it.
        hostActivity = this;
        instance = this;

        renderView = findViewById(R.id.render_view);
        filterList = findViewById(R.id.rcvfilter);

        filterIndex = 0;
        FilterAdapter.selectedIndex = 0;

        // CENTER_CROP fills the view with the preview and crops its edges instead of leaving bars.
        renderView.setScaleType(cn.ezandroid.ezfilter.environment.FitView.ScaleType.CENTER_CROP);

        // Created once here, but only listens between onResume and onPause.
        orientationTracker = new OrientationTracker(this);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Camera 1 only where there is a second camera.
            cameraIndex = Math.min(cameraIndex, cameraManager.getCameraIdList().length - 1);
        } catch (CameraAccessException e) {
            // If listing the cameras fails, cameraIndex keeps its starting value of 1.
            ErrorLogger.logError(e);
        }

        filterList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setItemAnimator(new DefaultItemAnimator());
        // Copies the configured names into a mutable list that the adapter is built on.
        filterNames = new ArrayList<String>(Arrays.asList(AppConfig.filterNames));
        filterAdapter = new FilterAdapter(hostActivity, filterNames);
        filterList.setAdapter(filterAdapter);
        // The strip starts hidden; the filter button toggles it.
        filterList.setVisibility(View.GONE);

        // Taps on strip items reach FilterSelectListener through ToolGestureListener, while
        // touches on the preview go to PreviewTouchListener.
        filterList.addOnItemTouchListener(new ToolGestureListener(hostActivity, filterList, new FilterSelectListener(this)));
        renderView.setOnTouchListener(new PreviewTouchListener(this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        orientationTracker.disable();
        // Pairs with openCamera in onResume, so the camera is released whenever the activity
        // leaves the foreground; clearing the field makes later null checks skip the closed
        // device.
        if (cameraDevice != null) cameraDevice.close();
        cameraDevice = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        orientationTracker.enable();
        // Reopens whatever cameraIndex was last in use, so a switched camera stays selected across
        // pause and resume.
        openCamera(cameraIndex);

        // A loaded ad is kept across resumes; a new request is made only while the field is null.
        if (interstitialAd == null) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            InterstitialAd.load(this, AppConfig.adUnitId, adRequest, new AdLoadCallback());
        }
    }

    public final class AdLoadCallback extends InterstitialAdLoadCallback {
        public final Camera2PhotoActivity activity = Camera2PhotoActivity.this;

        @Override
        public void onAdLoaded(Object loadedAd) {
            // Stores the ad and attaches its full-screen content callback, which is built from
            // this load callback.
            Camera2PhotoActivity.this.interstitialAd = (InterstitialAd) loadedAd;
            Camera2PhotoActivity.this.interstitialAd.setFullScreenContentCallback(new Camera2PhotoFragmentCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the field lets the next onResume request a new ad.
            interstitialAd = null;
        }
    }

    public void switchCamera(View view) {
        try {
            // Cycles through the camera IDs, e.g. with two cameras 1 becomes 0 and 0 becomes 1;
            // the old device is closed before the new one is requested.
            cameraIndex = (cameraIndex + 1) % cameraManager.getCameraIdList().length;
            if (cameraDevice != null) cameraDevice.close();
            cameraDevice = null;
            openCamera(cameraIndex);
        } catch (CameraAccessException e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * Picks a preview size with the aspect of aspectRatio that fits the max bounds: the
     * smallest-area one meeting the minimum, else the largest below it, else choices[0]. Example:
     * aspect 4000x3000, min 1280x720, max 1920x1080, choices 1920x1440, 1440x1080, 1280x960 and
     * 640x480. 1920x1440 is too tall, 1440x1080 and 1280x960 are big enough, and 640x480 is not,
     * so 1280x960 is returned.
     */
    public static Size chooseOptimalSize(
            Size[] choices, int minWidth, int minHeight, int maxWidth, int maxHeight, Size aspectRatio) {
        // Collect the supported resolutions that are at least as big as the preview Surface
        List<Size> bigEnough = new ArrayList<Size>();
        // Collect the supported resolutions that are smaller than the preview Surface
        List<Size> notBigEnough = new ArrayList<Size>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            // The aspect test uses integer division, so a height must equal width * h / w after
            // truncation; for 4:3, a width of 1280 gives 960 and matches.
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight && option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= minWidth && option.getHeight() >= minHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }
        // Pick the smallest of those big enough. If there is no one big enough, pick the
        // largest of those not big enough.
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new AreaComparator());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new AreaComparator());
        } else {
            // The first offered size is returned even when its aspect or bounds do not match.
            return choices[0];
        }
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    public static final class AreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size a, Size b) {
            // Areas are multiplied as long so large sizes cannot overflow int, and signum reduces
            // the difference to -1, 0 or 1; 1920x1080 against 1280x720 gives 2073600 - 921600, so
            // 1.
            return Long.signum(
                    (long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        }
    }

    /**
     * Snaps the raw device angle to the nearest quarter turn, with hysteresis, and keeps the
     * result in lastRotation.
     */
    public final class OrientationTracker extends OrientationEventListener {

        public OrientationTracker(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings with no known angle, such as when the device lies flat, are skipped.
            if (orientation == ORIENTATION_UNKNOWN) return;
            int previousRotation = lastRotation;
            // Snap to the nearest quarter turn only once the raw angle is at least 50 degrees away from the last one
            boolean changed = previousRotation == ORIENTATION_UNKNOWN
                    || Math.min(Math.abs(orientation - previousRotation),
                            360 - Math.abs(orientation - previousRotation)) >= 50;
            // Example: from 0, a reading of 40 or 320 is only 40 degrees away and is ignored; 130
            // snaps to (130 + 45) / 90 * 90 = 90, and 350 gives 395 / 90 * 90 % 360 = 0.
            lastRotation = changed ? ((orientation + 45) / 90 * 90) % 360 : previousRotation;
        }
    }

    /**
     * Computes previewSize for the camera at index, then asks the camera service to open it; the
     * device arrives later in cameraCallback on the main looper. The permission lint check is
     * suppressed, so the camera permission has to be granted before this runs.
     */
    @SuppressLint("MissingPermission")
    public final void openCamera(int index) {
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(index + "");
            StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            // Largest JPEG output size, used for the aspect ratio
            Size[] outputSizes = configurationMap.getOutputSizes(ImageFormat.JPEG);
            // The JPEG size with the largest area supplies the aspect ratio the preview has to
            // match.
            Size largest = Collections.max(Arrays.asList(outputSizes), new AreaComparator());

            // Determine optimal size for preview
            int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
            int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            boolean swappedDimensions = false;
            // Dimensions are swapped when the sensor axis is a quarter turn from the display, e.g.
            // display rotation 0 with a 90 degree sensor gives true.
            switch (displayRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    if (sensorOrientation == 90 || sensorOrientation == 270) {
                        swappedDimensions = true;
                    }
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    if (sensorOrientation == 0 || sensorOrientation == 180) {
                        swappedDimensions = true;
                    }
                    break;
            }
            Point displaySize = new Point();
            getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The minimum starts at 1280x720 and the bounds at the display size; both are turned
            // when swappedDimensions is set.
            int rotatedPreviewWidth = 1280;
            int rotatedPreviewHeight = 720;
            int maxPreviewWidth = displaySize.x;
            int maxPreviewHeight = displaySize.y;
            if (swappedDimensions) {
                rotatedPreviewWidth = 720;
                rotatedPreviewHeight = 1280;
                maxPreviewWidth = displaySize.y;
                maxPreviewHeight = displaySize.x;
            }
            // The caps apply after any swap. Example: a 1080x2340 portrait display with a 90
            // degree sensor gives bounds of 2340x1080, capped to 1920x1080, with a minimum of
            // 720x1280.
            if (maxPreviewWidth > 1920) maxPreviewWidth = 1920;
            if (maxPreviewHeight > 1080) maxPreviewHeight = 1080;
            previewSize = chooseOptimalSize(
                    configurationMap.getOutputSizes(SurfaceTexture.class),
                    rotatedPreviewWidth, rotatedPreviewHeight,
                    maxPreviewWidth, maxPreviewHeight,
                    largest);

        } catch (CameraAccessException e) {
            // On failure previewSize keeps its earlier value, and opening is still attempted
            // below.
            ErrorLogger.logError(e);
        }

        try {
            // The index is passed as the camera ID string, e.g. 1 becomes "1".
            cameraManager.openCamera(index + "", cameraCallback, cameraHandler);
        } catch (CameraAccessException e) {
            ErrorLogger.logError(e);
        }
    }

    public void capture(View view) {
        // Does nothing until onOpened has set previewSource. The bitmap arrives in BitmapCallback,
        // which saves it and opens Share_Activity.
        if (previewSource != null) {
            previewSource.output(new BitmapCallback(this));
        }
    }

    public void filter(View view) {
        // Any state other than VISIBLE, gone or invisible, shows the strip.
        if (filterList.getVisibility() == View.VISIBLE) {
            filterList.setVisibility(View.GONE);
        } else {
            filterList.setVisibility(View.VISIBLE);
        }
    }

    public void gimage(View view) {
        // Request code 1 sends the picked image to the crop branch of onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the gallery pick and 69 is the uCrop crop.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getData() != null) {
                    Uri pickedUri = data.getData();
                    // Every crop writes to this same cache file, replacing the previous result.
                    Uri outputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(this, UCropActivity.class);
                    Bundle cropExtras = new Bundle();
                    cropExtras.putParcelable("com.yalantis.ucrop.InputUri", pickedUri);
                    cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
                    Bundle cropOptions = new Bundle();
                    cropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    // The compression option is merged into the same extras bundle the crop screen
                    // receives.
                    cropExtras.putAll(cropOptions);
                    cropIntent.putExtras(cropExtras);
                    startActivityForResult(cropIntent, 69);
                } else {
                    Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode != 0) {
            if (requestCode == 69 && resultCode == RESULT_OK) {
                Uri croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (croppedUri != null) {
                    // PhotoEdit_Activity receives the cropped image only through
                    // AppConfig.imageUri.
                    AppConfig.imageUri = croppedUri;
                    startActivity(new Intent(hostActivity, PhotoEdit_Activity.class));

                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Request 0 with RESULT_OK shows the same prompt as a pick with no data.
            Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
        }
        // Checked after the request branches, whatever requestCode was; a Throwable in the uCrop
        // Error extra is shown long, otherwise a short fallback message appears.
        if (resultCode == 96) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, cropError != null ? cropError.getMessage()
                            : getString(R.string.toast_unexpected_error),
                    cropError != null ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
