/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class PositionSignalStep implements SignalStep {
    private final String position;

    public PositionSignalStep(AdExecutor executor, String position) {
        this.position = position;
    }

    @Override
    public void addSignals(JSONObject signals) throws JSONException {
        signals.put("position", position);
    }
}
