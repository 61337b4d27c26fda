/*
 * Stand-in for the EZFilter renderer's bitmap input (v2.a_2 in the obfuscated code): not the
 * library. The bitmap may be null.
 */
package cn.ezandroid.ezfilter.image;

import android.graphics.Bitmap;

import filter.TextureFilter;
import pipeline.Pipeline;
import render.RenderTarget;

public final class BitmapBuilder extends Pipeline.Source {
    public final Bitmap bitmap;

    public BitmapBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public float getAspectRatio() {
        return 1.0f * bitmap.getHeight() / bitmap.getWidth();
    }

    @Override
    public TextureFilter createFilter(RenderTarget target) {
        return new TextureFilter();
    }
}
