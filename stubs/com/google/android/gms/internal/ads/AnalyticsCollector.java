/* Stand-in for the ad SDK's player analytics collector: not the library. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class AnalyticsCollector {
    public final D d = new D();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public EventTime createEventTime(Object period) {
        return new EventTime(period);
    }

    public void sendEvent(EventTime time, int eventId, MergedPlayerEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(time, eventId, event);
        }
    }

    public static final class D {
        public Object period;
    }

    public interface Listener {
        void onEvent(EventTime time, int eventId, MergedPlayerEvent event);
    }
}
