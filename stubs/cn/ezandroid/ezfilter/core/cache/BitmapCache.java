/*
 * Stand-in for the EZFilter renderer's bitmap cache (q2.b_2 in the obfuscated code): not the
 * library. Filters hold a reference to it; it keeps decoded textures by path.
 */
package cn.ezandroid.ezfilter.core.cache;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class BitmapCache {
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
}
