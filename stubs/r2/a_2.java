/*
 * Stand-in for the EZFilter renderer's capture callback holder: not the library.
 */
package r2;

import android.graphics.Bitmap;

public interface a_2 {
    /** Receives a captured frame, off the UI thread. */
    interface a_3 {
        void a(Bitmap bitmap);
    }
}
