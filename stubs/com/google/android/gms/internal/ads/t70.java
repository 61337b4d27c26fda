/* Stand-in for the ad SDK's executors: not the library. */
package com.google.android.gms.internal.ads;

public final class t70 {
    public static s70 a;
}
