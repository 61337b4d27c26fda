/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class bi1 implements wg1 {
    public bi1(l70 context, ScheduledExecutorService scheduler, s70 executor) {}
}
