/* Stand-in for the ad SDK's merged listener events (kind 2: a signal result): not the library. */
package com.google.android.gms.internal.ads;

public final class MergedListenerEvent implements ListenerEvent {
    private final Object result;

    public MergedListenerEvent(int kind, Object result) {
        this.result = result;
    }

    @Override
    public void deliverTo(Object listener) {
        ((AdResultListener) listener).onResult(result);
    }
}
