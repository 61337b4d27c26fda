/* Stand-in for the ad SDK's signal loader: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import future.FutureResult;

import org.json.JSONObject;

public final class SignalLoader {
    private final AdExecutor executor;
    private final AdImmutableList steps;

    public SignalLoader(Context context, AdExecutor executor, AdImmutableList steps, Mediator mediator, Pool pool) {
        this.executor = executor;
        this.steps = steps;
    }

    public FutureResult load(Bundle extras, JSONObject signals) {
        return AdFutures.submit(() -> {
            for (Object step : steps) {
                ((SignalStep) step).addSignals(signals);
            }
            return signals;
        }, executor);
    }
}
