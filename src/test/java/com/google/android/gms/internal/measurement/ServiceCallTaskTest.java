/*
 * Checks that a ServiceCallTask calls the right method on the MeasurementService held by a
 * MeasurementClient, depending on how the task was built. One task is built from a client and an
 * ad unit id, and the other from lifecycle callbacks and an activity. The service is a stub that
 * appends each call's arguments to one list, so a single assertion checks both calls, their order
 * and each task's own timestamp.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallTaskTest {
    @Test
    public void eachKindCallsItsServiceMethod() {
        // Each stub method appends its arguments here in call order, so the list mixes strings,
        // activities and timestamps.
        List<Object> calls = new ArrayList<>();
        MeasurementClient client = new MeasurementClient();
        client.service = new MeasurementService() {
            @Override
            public void endAdUnitExposure(String adUnitId, long timestamp) {
                calls.addAll(Arrays.asList(adUnitId, timestamp));
            }

            @Override
            public void onActivityStopped(IObjectWrapper activity, long timestamp) {
                calls.addAll(Arrays.asList(ObjectWrapper.<Activity>unwrap(activity), timestamp));
            }
        };
        LifecycleCallbacks callbacks = new LifecycleCallbacks();
        // The callbacks share this same client object, so clearing client.service later also
        // affects the stop task.
        callbacks.client = client;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The constructor's argument types pick the kind: a client with an ad unit id, or
        // callbacks with an activity.
        ServiceCallTask end = new ServiceCallTask(client, "unit-1");
        ServiceCallTask stop = new ServiceCallTask(callbacks, activity);
        end.execute();
        stop.execute();
        // The expected order is the end call's id and timestamp, then the stop call's activity and
        // timestamp, so end must execute before stop for this to pass.
        assertEquals(Arrays.asList("unit-1", end.timestamp, activity, stop.timestamp), calls);
        client.service = null;
        // With the shared client's service set to null, executing the stop task throws instead of
        // calling a service.
        assertThrows(NullPointerException.class, stop::execute);
    }
}
