/* Stand-in for the ad SDK's event context: not the library. */
package com.google.android.gms.internal.ads;

public final class EventTime {
    public final Object period;

    public EventTime(Object period) {
        this.period = period;
    }
}
