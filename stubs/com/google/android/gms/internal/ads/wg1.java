/* Stand-in for the ad SDK's signal step: not the library. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface wg1 {
    default void a(JSONObject signals) throws JSONException {
    }
}
