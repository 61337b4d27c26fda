/* Stand-in for the analytics SDK's service: not the library. */
package com.google.android.gms.internal.measurement;

public interface MeasurementService {
    void endAdUnitExposure(String adUnitId, long timestamp);

    void onActivityStopped(f5.b_2<?> activity, long timestamp);
}
