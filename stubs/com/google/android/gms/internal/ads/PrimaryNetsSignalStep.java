/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrimaryNetsSignalStep implements SignalStep {
    private final List nets;

    public PrimaryNetsSignalStep(AdExecutor executor, List nets) {
        this.nets = nets;
    }

    @Override
    public void addSignals(JSONObject signals) throws JSONException {
        signals.put("primaryNets", new JSONArray(nets));
    }
}
