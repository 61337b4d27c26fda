/*
 * Stand-in for the EZFilter renderer's capture callback holder (r2.a_2 in the obfuscated code): not
 * the library.
 */
package cn.ezandroid.ezfilter.core.output;

import android.graphics.Bitmap;

public interface BitmapOutput {
    /** Receives a captured frame, off the UI thread. */
    interface BitmapOutputCallback {
        void bitmapOutput(Bitmap bitmap);
    }
}
