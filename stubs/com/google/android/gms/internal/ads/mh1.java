/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class mh1 implements SignalStep {
    public mh1(InitStep init, Context context, ScheduledExecutorService scheduler, AdExecutor executor, int id, boolean y, boolean x) {}
}
