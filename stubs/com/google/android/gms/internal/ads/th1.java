/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class th1 implements wg1 {
    public th1(s70 executor) {}
}
