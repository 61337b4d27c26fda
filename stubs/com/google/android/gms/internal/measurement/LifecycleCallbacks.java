/* Stand-in for the analytics SDK's lifecycle callbacks: not the library. */
package com.google.android.gms.internal.measurement;

public class LifecycleCallbacks {
    public MeasurementClient client;
}
