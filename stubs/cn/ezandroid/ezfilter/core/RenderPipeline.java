/*
 * Stand-in for the EZFilter renderer's pipeline (p2.h_2 in the obfuscated code): not the library.
 * No GL runs: it keeps its input, its start render and its filter chain, and a capture hands back a
 * frame computed from the input: a copy of the picture for a bitmap input, a blank frame of the
 * preview size for a camera.
 */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;
import android.hardware.Camera;

import java.util.ArrayList;

import camera.source.Camera2Source;
import camera.source.CameraSource;
import cn.ezandroid.ezfilter.core.output.BitmapOutput;
import cn.ezandroid.ezfilter.environment.FitView;
import cn.ezandroid.ezfilter.image.BitmapBuilder;
import filter.TextureFilter;
import gpu.GpuFilter;
import pipeline.Pipeline;

public final class RenderPipeline {
    public final Pipeline.Source input;
    public final ArrayList<GpuFilter> filters;
    /** Render width and height: the view's size, or the input's before the view is laid out. */
    public int renderWidth, renderHeight;
    /** Start render. */
    public TextureFilter startPointRender;
    /** Input size. */
    public final int width, height;

    public RenderPipeline(Pipeline.Source input, FitView view) {
        this.input = input;
        filters = input.filters;
        startPointRender = input.createFilter(view);
        Bitmap picture = picture();
        if (input instanceof CameraSource) {
            Camera.Size size = ((CameraSource) input).camera.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
        } else if (input instanceof Camera2Source) {
            width = ((Camera2Source) input).previewSize.getWidth();
            height = ((Camera2Source) input).previewSize.getHeight();
        } else {
            width = picture == null ? 0 : picture.getWidth();
            height = picture == null ? 0 : picture.getHeight();
        }
        renderWidth = view.getWidth() > 0 ? view.getWidth() : width;
        renderHeight = view.getHeight() > 0 ? view.getHeight() : height;
    }

    Bitmap picture() {
        return input instanceof BitmapBuilder ? ((BitmapBuilder) input).bitmap : null;
    }

    /** Appends a filter. */
    public void addFilterRender(GpuFilter filter) {
        filters.add(filter);
    }

    /** Appends a filter. */
    public void b(GpuFilter filter) {
        filters.add(filter);
    }

    /** Removes a filter; null removes nothing. */
    public void removeFilterRender(GpuFilter filter) {
        filters.remove(filter);
    }

    /** Captures a frame and hands it to the callback on a new thread. */
    public void output(BitmapOutput.BitmapOutputCallback callback) {
        new Thread(() -> {
            Bitmap picture = picture();
            callback.bitmapOutput(picture != null ? picture.copy(Bitmap.Config.ARGB_8888, false)
                    : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }).start();
    }
}
