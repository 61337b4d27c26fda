/* Stand-in for the ad SDK's constants holder: not the library. */
package com.google.android.gms.internal.ads;

public final class uv1 {
    public static int a;
}
