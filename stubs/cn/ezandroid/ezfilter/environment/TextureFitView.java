/*
 * Stand-in for the EZFilter renderer's TextureView-backed fit view: not the library.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;

public final class TextureFitView extends FitView {
    public TextureFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
