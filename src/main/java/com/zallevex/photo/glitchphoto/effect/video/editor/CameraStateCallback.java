/*
 * Receives Camera2 device events for Camera2PhotoActivity. On open it wraps the device in a
 * recording Camera2Source sized by previewSize and renders it into renderView as the shared
 * previewSource. It then hides the view, swaps in a DefaultFilter and, 500 ms later, lets
 * PreviewStartTask install the selected tool and show the preview.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.View;

import app.filters.DefaultFilter;
import app.glitch.EffectToolbox;
import app.glitch.StorageDirs;
import config.AppConfig;

public final class CameraStateCallback extends CameraDevice.StateCallback {

    public final Camera2PhotoActivity hostActivity;

    public CameraStateCallback(Camera2PhotoActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override public void onOpened(CameraDevice cameraDevice) {
        hostActivity.cameraDevice = cameraDevice;
        pipeline.Pipeline.Source cameraSource = new camera.source.Camera2Source(cameraDevice, hostActivity.previewSize);
        // A filter kept from an earlier opening is carried over, with its bitmap cache set, unless
        // the new source already holds it.
        if (hostActivity.currentFilter != null) {
            if (!cameraSource.filters.contains(hostActivity.currentFilter)) {
                hostActivity.currentFilter.bitmapCache = cn.ezandroid.ezfilter.EZFilter.bitmapCache;
                cameraSource.filters.add(hostActivity.currentFilter);
            }
        }

        String videoFile = StorageDirs.createVideoDir(hostActivity.hostActivity) + "/glitch-" + System.currentTimeMillis() + ".mp4";
        cameraSource.recordVideo = true;
        cameraSource.recordAudio = true;
        Camera2PhotoActivity.previewSource = cameraSource.into(hostActivity.renderView);
        // These sizes are provisional; PreviewStartTask overwrites them with the view's laid-out
        // size.
        AppConfig.viewWidth = Camera2PhotoActivity.previewSource.renderWidth;
        AppConfig.viewHeight = Camera2PhotoActivity.previewSource.renderHeight;

        // The view stays hidden until PreviewStartTask makes it visible.
        hostActivity.renderView.setVisibility(View.INVISIBLE);

        hostActivity.effectToolbox = new EffectToolbox(hostActivity.hostActivity);
        Camera2PhotoActivity.previewSource.removeFilterRender(hostActivity.currentFilter);
        hostActivity.currentFilter = new DefaultFilter();
        Camera2PhotoActivity.previewSource.addFilterRender(hostActivity.currentFilter);
        // A Handler built without a looper binds to the current thread, which here is the main
        // thread because cameraHandler dispatches this callback.
        new Handler().postDelayed(new PreviewStartTask(this), 500);

        cn.ezandroid.ezfilter.core.RenderPipeline previewSource = Camera2PhotoActivity.previewSource;
        filter.TextureFilter startPoint;
        // The start render is read under the pipeline's own lock. filterSource changes only
        // when that render is an ISupportTakePhoto.
        synchronized (previewSource) {
            startPoint = previewSource.startPointRender;
        }
        if (startPoint instanceof cn.ezandroid.ezfilter.core.ISupportTakePhoto) {
            hostActivity.filterSource = (cn.ezandroid.ezfilter.core.ISupportTakePhoto) startPoint;
        }
    }

    @Override public void onDisconnected(CameraDevice cameraDevice) {
        // Closes the device stored on the activity, not the parameter, and leaves the field set.
        if (hostActivity.cameraDevice != null) hostActivity.cameraDevice.close();
    }

    @Override public void onError(CameraDevice cameraDevice, int error) {
    }
}
