/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface SignalStep {
    default void addSignals(JSONObject signals) throws JSONException {
    }
}
