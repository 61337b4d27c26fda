/*
 * Stand-in for the EZFilter renderer's multi-input filter (u2.a_2 in the obfuscated code): not the
 * library. Besides the frame it samples extra textures, bound as inputImageTexture2,
 * inputImageTexture3, ...; a path "drawable://<id>" names a drawable resource of the app. The
 * textures are decoded here; no GL runs, so nothing is uploaded.
 */
package cn.ezandroid.ezfilter.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gpu.GpuFilter;

public class MultiBitmapInputRender extends GpuFilter {
    public final Bitmap[] textures;

    public MultiBitmapInputRender(Context context, String[] paths) {
        textures = new Bitmap[paths.length];
        for (int i = 0; i < paths.length; i++) {
            int id = Integer.parseInt(paths[i].substring("drawable://".length()));
            textures[i] = BitmapFactory.decodeResource(context.getResources(), id);
        }
    }
}
