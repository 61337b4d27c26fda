/*
 * Stand-in for the Google Mobile Ads native ad: not the library.
 */
package m4;

import com.google.android.gms.internal.ads.q10;

public abstract class c_2 {
    /** Destroys the ad. */
    public abstract void a();

    /** Receives a loaded native ad. */
    public interface c_3 {
        void onNativeAdLoaded(q10 ad);
    }
}
