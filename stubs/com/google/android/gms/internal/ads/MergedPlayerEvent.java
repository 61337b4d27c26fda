/* Stand-in for the ad SDK's merged player events (kind 7: a disabled renderer's counters): not the library. */
package com.google.android.gms.internal.ads;

public final class MergedPlayerEvent {
    public final Object q;
    public final int kind;
    public final Object r;

    public MergedPlayerEvent(Object q, int kind, Object r) {
        this.q = q;
        this.kind = kind;
        this.r = r;
    }
}
