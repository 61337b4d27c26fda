/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class wh1 implements wg1 {
    public wh1(l70 context, ScheduledExecutorService scheduler, s70 executor) {}
}
