/*
 * Pipeline source for a camera2 device that reports the preview's aspect ratio and creates a
 * Camera2Filter for each render target from the stored device and preview size.
 */
package camera.source;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.util.Size;

import filter.TextureFilter;
import pipeline.Pipeline;
import render.RenderTarget;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class Camera2Source extends Pipeline.Source {
    public final CameraDevice cameraDevice;
    public final Size previewSize;

    public Camera2Source(CameraDevice cameraDevice,Size size){
        this.cameraDevice = cameraDevice;
        this.previewSize = size;
    }

    @Override
    public float getAspectRatio() {
        // Height over width, for example 1080/1920 = 0.5625. The 1.0f factor forces float
        // division, where integer division would give 0.
        return 1.0f*previewSize.getHeight()/previewSize.getWidth();
    }

    @Override
    public TextureFilter createFilter(RenderTarget target) {
        return new Camera2Filter(target,cameraDevice,previewSize);
    }
}
