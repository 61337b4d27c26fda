/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class dj1 implements SignalStep {
    public dj1(AdExecutor executor) {}
}
