/*
 * Stand-in for the EZFilter renderer's bitmap input: not the library. The bitmap may be null.
 */
package v2;

import android.graphics.Bitmap;

import filter.TextureFilter;
import pipeline.Pipeline;
import render.RenderTarget;

public final class a_2 extends Pipeline.Source {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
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
