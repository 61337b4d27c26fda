/* Stand-in for the ad SDK's listener set: not the library. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class ListenerSet {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void dispatch(ListenerEvent event) {
        for (Object listener : listeners) {
            event.deliverTo(listener);
        }
    }
}
