/* Stand-in for the ad SDK's listener event: not the library. */
package com.google.android.gms.internal.ads;

public interface ListenerEvent {
    void deliverTo(Object listener);
}
