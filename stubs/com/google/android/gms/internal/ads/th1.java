/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class th1 implements SignalStep {
    public th1(AdExecutor executor) {}
}
