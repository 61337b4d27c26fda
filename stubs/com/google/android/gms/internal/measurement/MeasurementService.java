/* Stand-in for the analytics SDK's service: not the library. */
package com.google.android.gms.internal.measurement;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MeasurementService {
    void endAdUnitExposure(String adUnitId, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);
}
