/*
 * Stand-in for the Google Mobile Ads interstitial load callback: not the library.
 */
package i4;

public abstract class b_2 {
    /** Loaded: the ad is an i4.a_2. */
    public abstract void m(Object ad);

    public abstract void k(w3.k_2 error);
}
