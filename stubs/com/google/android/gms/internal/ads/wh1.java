/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class wh1 implements SignalStep {
    public wh1(AdContext context, ScheduledExecutorService scheduler, AdExecutor executor) {}
}
