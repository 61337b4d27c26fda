/*
 * Stand-in for the Google Mobile Ads log helper: not the library.
 */
package h4;

import android.util.Log;

public final class l_2 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
