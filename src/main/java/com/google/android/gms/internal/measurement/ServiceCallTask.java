/*
 * Runs one deferred call on the measurement service, chosen by which constructor built the task:
 * ending an ad unit's exposure, or reporting that an activity stopped. Both paths reach the
 * service through a MeasurementClient, stop with a NullPointerException from checkNotNull if it is
 * null, and pass the timestamp held by ServiceTask.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ServiceCallTask extends ServiceTask {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ServiceCallTask(MeasurementClient client, String adUnitId) {
        super(client, true);
        this.kind = 0;
        this.owner = client;
        this.payload = adUnitId;
    }

    @Override
    public final void execute() {
        // kind is fixed at construction and decides how owner and payload are cast; 0 pairs
        // MeasurementClient with a String, 1 pairs LifecycleCallbacks with an Activity.
        switch (kind) {
            case 0:
                MeasurementService service = ((MeasurementClient) owner).service;
                Preconditions.checkNotNull(service);
                service.endAdUnitExposure((String) payload, this.timestamp);
                return;
            // Only the Activity constructor sets kind to 1, so this branch runs only for tasks
            // built that way.
            default:
                MeasurementService lifecycleService = ((LifecycleCallbacks) owner).client.service;
                Preconditions.checkNotNull(lifecycleService);
                // The Activity is wrapped with ObjectWrapper before it is handed to the service's
                // onActivityStopped.
                lifecycleService.onActivityStopped(ObjectWrapper.wrap((Activity) payload), this.timestamp);
                return;
        }
    }

    public ServiceCallTask(LifecycleCallbacks callbacks, Activity activity) {
        super(callbacks.client, true);
        this.kind = 1;
        this.owner = callbacks;
        this.payload = activity;
    }
}
