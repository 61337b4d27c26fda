/* Stand-in for the ad SDK's signal step with a timeout: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedSignalStep implements SignalStep {
    private final SignalStep step;

    public TimedSignalStep(SignalStep step, long timeoutMs, ScheduledExecutorService scheduler) {
        this.step = step;
    }

    @Override
    public void addSignals(JSONObject signals) throws JSONException {
        step.addSignals(signals);
    }
}
