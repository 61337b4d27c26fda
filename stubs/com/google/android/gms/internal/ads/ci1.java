/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class ci1 implements SignalStep {
    public ci1(AdExecutor executor) {}
}
