/*
 * Pipeline source for a legacy Camera that reads the preview size from the camera's parameters on
 * each aspect-ratio query and builds a CameraFilter for each render target.
 */
package camera.source;

import android.hardware.Camera;

import filter.TextureFilter;
import pipeline.Pipeline;
import render.RenderTarget;

public final class CameraSource extends Pipeline.Source {
    public final Camera camera;

    public CameraSource(Camera camera,Camera.Size size){
        this.camera = camera;
    }

    @Override
    public float getAspectRatio() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Height over width as a float, for example 480/640 = 0.75.
        return 1.0f*size.height/size.width;
    }

    @Override
    public TextureFilter createFilter(RenderTarget target) {
        return new CameraFilter(target,camera);
    }
}
