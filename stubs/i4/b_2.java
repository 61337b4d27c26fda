/*
 * Stand-in for the Google Mobile Ads interstitial load callback: not the library.
 */
package i4;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    /** Loaded: the ad is an i4.a_2. */
    public abstract void m(Object ad);

    public abstract void k(LoadAdError error);
}
