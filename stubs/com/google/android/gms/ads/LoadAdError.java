/*
 * Stand-in for the Google Mobile Ads load error: not the library. Test ads never fail to load.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
}
