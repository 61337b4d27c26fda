/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class mh1 implements wg1 {
    public mh1(c70 init, Context context, ScheduledExecutorService scheduler, s70 executor, int id, boolean y, boolean x) {}
}
