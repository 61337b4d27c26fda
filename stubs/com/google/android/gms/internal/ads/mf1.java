/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

public final class mf1 implements SignalStep {
}
