/* Stand-in for the ad SDK's merged listener events (kind 2: a signal result): not the library. */
package com.google.android.gms.internal.ads;

public final class na0 implements fp0 {
    private final Object result;

    public na0(int kind, Object result) {
        this.result = result;
    }

    @Override
    public void d(Object listener) {
        ((yq0) listener).e(result);
    }
}
