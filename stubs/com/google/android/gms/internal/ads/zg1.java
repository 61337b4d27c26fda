/* Stand-in for the ad SDK's signal loader: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import future.FutureResult;

import org.json.JSONObject;

public final class zg1 {
    private final s70 executor;
    private final AdImmutableList steps;

    public zg1(Context context, s70 executor, AdImmutableList steps, so1 mediator, py0 pool) {
        this.executor = executor;
        this.steps = steps;
    }

    public FutureResult a(Bundle extras, JSONObject signals) {
        return AdFutures.submit(() -> {
            for (Object step : steps) {
                ((wg1) step).a(signals);
            }
            return signals;
        }, executor);
    }
}
