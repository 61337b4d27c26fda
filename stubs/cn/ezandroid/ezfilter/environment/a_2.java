/*
 * Stand-in for the EZFilter renderer's fit view, the base of TextureFitView and SurfaceFitView,
 * with its scale types: not the library. A plain View: no GL runs, it keeps what it is given.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import render.RenderTarget;

public class a_2 extends View implements RenderTarget {
    public enum a_3 {
        CENTER_CROP, FIT_CENTER
    }

    public a_3 scaleType;
    /** Quarter turns of the picture. */
    public int rotation;
    /** 1 renders continuously. */
    public int renderMode;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(a_3 scaleType) {
        this.scaleType = scaleType;
    }

    public void e(int quarterTurns) {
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
