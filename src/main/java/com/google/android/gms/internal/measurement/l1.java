package com.google.android.gms.internal.measurement;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs one of two calls chosen by the constructor: kind 0 ends an ad unit exposure, kind 1 reports
 * an activity stop.
 */
public final class l1 extends z1_2 {
    public final int u;
    public final Object w;
    public final Object v;

    public l1(f2_2 client, String adUnitId) {
        super(client, true);
        this.u = 0;
        this.w = client;
        this.v = adUnitId;
    }

    @Override
    public final void a() {
        int kind = this.u;
        Object payload = this.v;
        Object owner = this.w;
        // u is fixed at construction and decides how w and v are cast; 0 pairs f2_2 with a String,
        // 1 pairs e2_2 with an Activity.
        switch (kind) {
            case 0:
                u0_2 service = ((f2_2) owner).f;
                Preconditions.checkNotNull(service);
                service.endAdUnitExposure((String) payload, this.r);
                return;
            default:
                u0_2 lifecycleService = ((e2_2) owner).q.f;
                Preconditions.checkNotNull(lifecycleService);
                lifecycleService.onActivityStopped(new f5.b_2<>((Activity) payload), this.r);
                return;
        }
    }

    public l1(e2_2 callbacks, Activity activity) {
        super(callbacks.q, true);
        this.u = 1;
        this.w = callbacks;
        this.v = activity;
    }
}
