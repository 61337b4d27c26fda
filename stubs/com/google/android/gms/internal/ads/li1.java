/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class li1 implements wg1 {
    private final List nets;

    public li1(s70 executor, List nets) {
        this.nets = nets;
    }

    @Override
    public void a(JSONObject signals) throws JSONException {
        signals.put("primaryNets", new JSONArray(nets));
    }
}
