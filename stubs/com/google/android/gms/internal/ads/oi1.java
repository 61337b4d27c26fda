/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class oi1 implements SignalStep {
    public oi1(ScheduledExecutorService scheduler) {}
}
