/* Stand-in for the analytics SDK's client: not the library. */
package com.google.android.gms.internal.measurement;

public class MeasurementClient {
    public MeasurementService service;
}
