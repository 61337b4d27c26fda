/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class dj1 implements wg1 {
    public dj1(s70 executor) {}
}
