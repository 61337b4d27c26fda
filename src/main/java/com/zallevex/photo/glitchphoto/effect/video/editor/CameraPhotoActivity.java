/*
 * Runs a camera screen that streams the device camera through a filter render pipeline into a
 * TextureFitView, lets the user pick a filter from a horizontal list, captures the filtered frame,
 * or picks a gallery image to crop and then edit. onResume enables the orientation listener, opens
 * the camera at cameraId and loads an interstitial if none is held; onPause disables the listener
 * and releases the camera before the next open. openCamera rebuilds the pipeline and posts a
 * delayed swap to the selected filter. A capture flows from previewSource.output to
 * CaptureCallback and then SaveBitmapTask, which reads mInterstitialAd.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filters.DefaultFilter;
import app.glitch.EffectToolbox;
import app.glitch.FilterAdapter;
import app.glitch.StorageDirs;
import app.glitch.ToolGestureListener;
import config.AppConfig;
import listeners.FilterSelectListener;
import listeners.PreviewTouchListener;
import camera.source.CameraSource;

import cn.ezandroid.ezfilter.environment.TextureFitView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;
import pipeline.Pipeline;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraPhotoActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the screen being created, giving static access to it.
     */
    public static CameraPhotoActivity instance;
    public FilterAdapter filterAdapter;
    public CameraPhotoActivity activity;
    public EffectToolbox effectToolbox;
    /**
     * Index passed to effectToolbox.selectTool in the delayed task of openCamera; onCreate resets
     * it together with FilterAdapter.selectedIndex.
     */
    public int filterIndex;
    public Camera camera;
    /**
     * The filter attached to previewSource; null until the first openCamera, then a DefaultFilter
     * and, after the delayed task, the tool chosen by filterIndex.
     */
    public gpu.GpuFilter currentFilter;
    /**
     * Holds 0, 90, 180 or 270 after each accepted reading; as an int field it starts at 0.
     */
    public int mLastOrientation;
    public RotationListener orientationListener;
    public cn.ezandroid.ezfilter.core.RenderPipeline previewSource;
    public TextureFitView previewView;
    public cn.ezandroid.ezfilter.core.ISupportTakePhoto filterSource;
    public RecyclerView filterList;
    public InterstitialAd mInterstitialAd;
    /**
     * Starts at 1, or 0 on a device with one camera; switchCamera cycles it through every camera
     * index the device reports.
     */
    public int cameraId;

    public CameraPhotoActivity() {
        new ArrayList<>();
        this.cameraId = Math.min(1, Camera.getNumberOfCameras() - 1);
    }

    /**
     * Quantizes sensor angles into mLastOrientation with a 50 degree threshold, so small wobbles
     * near a boundary do not flip the stored value.
     */
    public final class RotationListener extends OrientationEventListener {
        public RotationListener(Context context) {
            super(context);
        }

        @Override
        public final void onOrientationChanged(int orientation) {
            // Reported when the device lies flat; the last orientation is kept.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            CameraPhotoActivity cameraPhotoActivity = CameraPhotoActivity.this;
            int lastOrientation = cameraPhotoActivity.mLastOrientation;
            boolean changed = false;
            // A stored ORIENTATION_UNKNOWN accepts the first reading unconditionally.
            if (lastOrientation == ORIENTATION_UNKNOWN) {
                changed = true;
            } else {
                // Distance is measured around the circle: last 0 and a reading of 350 give a raw
                // difference of 350 but a circular distance of 10, so nothing changes, while a
                // reading of 60 is accepted.
                int difference = Math.abs(orientation - lastOrientation);
                if (Math.min(difference, 360 - difference) >= 50) {
                    changed = true;
                }
            }
            if (changed) {
                // snap to the nearest multiple of 90 degrees
                cameraPhotoActivity.mLastOrientation = ((orientation + 45) / 90) * 90;
                // Readings from 315 upward snap to 360; for 320, (365 / 90) * 90 is 360, which the
                // modulo turns into 0.
                cameraPhotoActivity.mLastOrientation %= 360;
            }
        }
    }

    /**
     * The previous camera must already be released, since Camera.open throws while it is held.
     * Callers pass cameraId, which the orientation branch below also reads.
     */
    public final void openCamera(int id) {
        int displayOrientation;
        // The opened camera is stored at once, so onPause and switchCamera can stop and release
        // it.
        Camera.Parameters parameters = (this.camera = Camera.open(id)).getParameters();
        // In landscape the preview is shown unrotated and the view is told to rotate by 90 degrees
        // instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            parameters.set("orientation", "landscape");
            this.camera.setDisplayOrientation(0);
            this.previewView.setRotate90Degrees(1);
        } else {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraId, cameraInfo);
            parameters.set("orientation", "portrait");
            // Camera id 1 gets rotation 270 and a mirrored display angle: a sensor orientation of
            // 270 yields (360 - 270) % 360 = 90, and 0 yields 0 thanks to the modulo. Other ids
            // use the sensor orientation as is.
            if (this.cameraId == 1) {
                parameters.set("rotation", 270);
                displayOrientation = (360 - cameraInfo.orientation) % 360;
            } else {
                parameters.set("rotation", 90);
                displayOrientation = cameraInfo.orientation;
            }
            this.camera.setDisplayOrientation(displayOrientation);
            this.previewView.setRotate90Degrees(0);
        }
        // Preview and picture size are requested as 1280 x 720 with JPEG quality 100.
        parameters.setPreviewSize(1280, 720);
        parameters.setPictureSize(1280, 720);
        parameters.setJpegQuality(100);
        // Flash and focus modes are set only when the camera lists them; a null list leaves the
        // camera's default.
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null
                && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        }
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null
                && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        this.camera.setParameters(parameters);
        // CameraSource gets the preview size the camera reports after setParameters, not the
        // requested constant.
        Camera.Size previewSize = this.camera.getParameters().getPreviewSize();
        Pipeline.Source builder = new CameraSource(this.camera, previewSize);
        // On a reopen the previous filter is carried into the new source's list, at most once,
        // with the shared bitmap cache attached; on the first open currentFilter is null and the
        // list is left as is.
        if (this.currentFilter != null) {
            ArrayList filters = builder.filters;
            if (!filters.contains(this.currentFilter)) {
                this.currentFilter.bitmapCache = cn.ezandroid.ezfilter.EZFilter.bitmapCache;
                filters.add(this.currentFilter);
            }
        }
        new StringBuilder().append(StorageDirs.createVideoDir(this.activity)).append("/glitch-").append(System.currentTimeMillis()).append(".mp4");
        builder.recordVideo = true;
        builder.recordAudio = true;
        // into binds the source to previewView and returns the render pipeline; its render size
        // fills AppConfig until the delayed task replaces it with the measured view size.
        cn.ezandroid.ezfilter.core.RenderPipeline render = builder.into(this.previewView);
        this.previewSource = render;
        AppConfig.viewWidth = render.renderWidth;
        AppConfig.viewHeight = render.renderHeight;
        // The view stays hidden until the delayed task below has attached the selected filter.
        this.previewView.setVisibility(View.INVISIBLE);
        this.effectToolbox = new EffectToolbox(this.activity);
        // The carried filter is taken out again and a DefaultFilter put in its place, so the
        // hidden view renders through it until the swap.
        this.previewSource.removeFilterRender(this.currentFilter);
        DefaultFilter defaultFilter = new DefaultFilter();
        this.currentFilter = defaultFilter;
        this.previewSource.addFilterRender(defaultFilter);
        // once the view is laid out, swap in the selected filter and show the preview
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                CameraPhotoActivity.this.previewSource.removeFilterRender(CameraPhotoActivity.this.currentFilter);
                AppConfig.viewWidth = CameraPhotoActivity.this.previewView.getWidth();
                AppConfig.viewHeight = CameraPhotoActivity.this.previewView.getHeight();
                CameraPhotoActivity.this.currentFilter = CameraPhotoActivity.this.effectToolbox.selectTool(CameraPhotoActivity.this.filterIndex);
                CameraPhotoActivity.this.previewSource.addFilterRender(CameraPhotoActivity.this.currentFilter);
                CameraPhotoActivity.this.previewView.setVisibility(View.VISIBLE);
            }
        }, 500L);
        cn.ezandroid.ezfilter.core.RenderPipeline source = this.previewSource;
        filter.TextureFilter startPoint;
        // startPointRender is read while holding the pipeline's monitor.
        synchronized (source) {
            startPoint = source.startPointRender;
        }
        // filterSource keeps its previous value when the start point is not an ISupportTakePhoto.
        if (startPoint instanceof cn.ezandroid.ezfilter.core.ISupportTakePhoto) {
            this.filterSource = (cn.ezandroid.ezfilter.core.ISupportTakePhoto) startPoint;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Throwable cropError;
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from gimage.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getData() == null) {
                    Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
                } else {
                    Uri pickedUri = data.getData();
                    // Every crop writes to the same cache file, so each result overwrites the
                    // previous one.
                    File file = new File(getCacheDir(), "SampleCropImage.png");
                    Intent cropIntent = new Intent();
                    Bundle cropExtras = new Bundle();
                    // The extras use uCrop's key strings, which UCropActivity reads when started
                    // directly by class.
                    cropExtras.putParcelable("com.yalantis.ucrop.InputUri", pickedUri);
                    cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", Uri.fromFile(file));
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
                    Bundle cropOptions = new Bundle();
                    // PNG matches the .png output name; the options bundle is merged into the
                    // extras before the intent is sent.
                    cropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    cropExtras.putAll(cropOptions);
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(cropExtras);
                    // 69 is the request code matched by the third branch below.
                    startActivityForResult(cropIntent, 69);
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            Uri croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                // The editor gets the image through the static AppConfig.imageUri, which is set
                // before it starts.
                AppConfig.imageUri = croppedUri;
                startActivity(new Intent(this, PhotoEdit_Activity.class));
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image,
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Checked outside the request chain, so it applies to any request; the Throwable comes
        // from uCrop's error key and, when absent, a generic message is shown.
        if (resultCode == 96) {
            cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity = this;
        instance = this;
        this.previewView = findViewById(R.id.cprender_view);
        this.filterList = findViewById(R.id.cprcvfilter);
        this.filterIndex = 0;
        // Both the screen's index and the adapter's static selection start at 0, so the delayed
        // task in openCamera and the list agree on the first filter.
        FilterAdapter.selectedIndex = 0;
        this.previewView.setScaleType(cn.ezandroid.ezfilter.environment.FitView.ScaleType.CENTER_CROP);
        // Created here but enabled only in onResume.
        this.orientationListener = new RotationListener(this);
        this.filterList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.filterList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets a mutable copy of the filter names from AppConfig.
        ArrayList filterNames = new ArrayList<>(Arrays.asList(AppConfig.filterNames));
        this.filterAdapter = new FilterAdapter(this.activity, filterNames);
        this.filterList.setAdapter(this.filterAdapter);
        // filter() toggles the list on.
        this.filterList.setVisibility(View.GONE);
        // Taps on list items go through ToolGestureListener to FilterSelectListener, which
        // receives this screen.
        this.filterList.addOnItemTouchListener(new ToolGestureListener(this.activity, this.filterList,
                new FilterSelectListener(this)));
        this.previewView.setOnTouchListener(new PreviewTouchListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors the enable in onResume.
        this.orientationListener.disable();
        // The camera is stopped, released and nulled so the next openCamera can open it again and
        // a second release is skipped.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.orientationListener.enable();
        // Reopened on every resume because onPause released it.
        openCamera(this.cameraId);
        // A load starts only while no ad is held; AdLoadCallback fills or clears mInterstitialAd.
        if (this.mInterstitialAd == null) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this, AppConfig.adUnitId, adRequest, new AdLoadCallback());
        }
    }

    /**
     * Stores the loaded interstitial on the screen with a CameraPhotoFragmentCallback; a failed
     * load leaves mInterstitialAd null so the next onResume loads again.
     */
    public final class AdLoadCallback extends InterstitialAdLoadCallback {
        public final CameraPhotoActivity activity = CameraPhotoActivity.this;

        @Override
        public final void onAdFailedToLoad(LoadAdError loadError) {
            CameraPhotoActivity.this.mInterstitialAd = null;
        }

        @Override
        public final void onAdLoaded(Object loadedAd) {
            InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
            CameraPhotoActivity.this.mInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new CameraPhotoFragmentCallback(this));
        }
    }

    public void switchCamera(View view) {
        // Steps to the next camera index, wrapping to 0: with two cameras 1 becomes 0 and 0
        // becomes 1. The current camera is released first because openCamera opens the new one
        // directly.
        this.cameraId = (this.cameraId + 1) % Camera.getNumberOfCameras();
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        openCamera(this.cameraId);
    }

    public void capture(View view) {
        // The filtered frame arrives in CaptureCallback, which hands it to SaveBitmapTask on the
        // UI thread.
        this.previewSource.output(new CaptureCallback(this));
    }

    public void filter(View view) {
        // Toggles the list between visible and gone.
        if (this.filterList.getVisibility() == View.VISIBLE) {
            this.filterList.setVisibility(View.GONE);
        } else {
            this.filterList.setVisibility(View.VISIBLE);
        }
    }

    public void gimage(View view) {
        // Request 1 routes the picked image into the crop flow in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
