/* Stand-in for the ad SDK's error log: not the library. */
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
