package logging;

import android.util.Log;

/**
 * Logs the failures that the screens catch and go on after.
 */
public final class ErrorLogger {
    public static void logError(Throwable throwable) {
        Log.e("GlitchPhoto", "caught", throwable);
    }
}
