/* Stand-in for the ad SDK's flag definitions: not the library. */
package com.google.android.gms.internal.ads;

public final class dp {
    public static final to F1 = new to(true);
    public static final vo H3 = new vo(5000L);
    public static final to Ia = new to(false);
}
