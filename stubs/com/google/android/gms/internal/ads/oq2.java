/* Stand-in for the ad SDK's player analytics collector: not the library. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class oq2 {
    public final D d = new D();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public bq2 C(Object period) {
        return new bq2(period);
    }

    public void B(bq2 time, int eventId, nj0 event) {
        for (Listener listener : listeners) {
            listener.a(time, eventId, event);
        }
    }

    public static final class D {
        public Object e;
    }

    public interface Listener {
        void a(bq2 time, int eventId, nj0 event);
    }
}
