/*
 * Stand-in for the EZFilter renderer's bitmap cache: not the library. Filters hold a reference to
 * it; it keeps decoded textures by path.
 */
package q2;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class b_2 {
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
}
