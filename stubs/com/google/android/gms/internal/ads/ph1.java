/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class ph1 implements wg1 {
    private final String position;

    public ph1(s70 executor, String position) {
        this.position = position;
    }

    @Override
    public void a(JSONObject signals) throws JSONException {
        signals.put("position", position);
    }
}
