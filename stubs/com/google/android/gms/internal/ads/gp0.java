/* Stand-in for the ad SDK's listener set: not the library. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class gp0 {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void f0(fp0 event) {
        for (Object listener : listeners) {
            event.d(listener);
        }
    }
}
