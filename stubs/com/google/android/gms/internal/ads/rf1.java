/* Stand-in for the ad SDK's signal step with a timeout: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class rf1 implements wg1 {
    private final wg1 step;

    public rf1(wg1 step, long timeoutMs, ScheduledExecutorService scheduler) {
        this.step = step;
    }

    @Override
    public void a(JSONObject signals) throws JSONException {
        step.a(signals);
    }
}
