/* Stand-in for the analytics SDK's service task base: not the library. */
package com.google.android.gms.internal.measurement;

public abstract class ServiceTask {
    public final long timestamp;

    public ServiceTask(MeasurementClient client, boolean timed) {
        timestamp = System.currentTimeMillis();
    }

    public abstract void execute();
}
