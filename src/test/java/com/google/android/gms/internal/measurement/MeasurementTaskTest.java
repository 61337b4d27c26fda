package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTaskTest {
    @Test
    public void eachKindCallsItsServiceMethod() {
        List<Object> calls = new ArrayList<>();
        f2_2 client = new f2_2();
        client.f = new u0_2() {
            @Override
            public void endAdUnitExposure(String adUnitId, long timestamp) {
                calls.addAll(Arrays.asList(adUnitId, timestamp));
            }

            @Override
            public void onActivityStopped(f5.b_2<?> activity, long timestamp) {
                calls.addAll(Arrays.asList(activity.value, timestamp));
            }
        };
        e2_2 callbacks = new e2_2();
        callbacks.q = client;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        l1 end = new l1(client, "unit-1");
        l1 stop = new l1(callbacks, activity);
        end.a();
        stop.a();
        assertEquals(Arrays.asList("unit-1", end.r, activity, stop.r), calls);
        client.f = null;
        assertThrows(NullPointerException.class, stop::a);
    }
}
