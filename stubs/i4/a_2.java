/*
 * Stand-in for the Google Mobile Ads interstitial: not the library. Nothing is fetched: a load
 * answers on the main thread with a test interstitial, which on show reports to its full-screen
 * callback that it was shown and then dismissed.
 */
package i4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class a_2 {
    public FullScreenContentCallback callback;

    /** Loads a test interstitial for the ad unit. */
    public static void b(Context context, String unit, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    /** Sets the full-screen callback. */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
