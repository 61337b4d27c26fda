/*
 * Stand-in for the EZFilter renderer's SurfaceView-backed fit view: not the library.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;

public final class SurfaceFitView extends FitView {
    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
