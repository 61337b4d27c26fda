/*
 * Stand-in for the EZFilter renderer's fit view (environment.a_2 in the obfuscated code), the base
 * of TextureFitView and SurfaceFitView, with its scale types: not the library. A plain View: no GL
 * runs, it keeps what it is given.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import render.RenderTarget;

public class FitView extends View implements RenderTarget {
    public enum ScaleType {
        CENTER_CROP, FIT_CENTER
    }

    public ScaleType scaleType;
    /** Quarter turns of the picture. */
    public int rotation;
    /** 1 renders continuously. */
    public int renderMode;

    public FitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRotate90Degrees(int quarterTurns) {
        rotation = quarterTurns;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Override
    public void requestRender() {
        postInvalidate();
    }
}
