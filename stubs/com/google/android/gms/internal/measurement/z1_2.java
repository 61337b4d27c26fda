/* Stand-in for the analytics SDK's service task base: not the library. */
package com.google.android.gms.internal.measurement;

public abstract class z1_2 {
    public final long r;

    public z1_2(f2_2 client, boolean timed) {
        r = System.currentTimeMillis();
    }

    public abstract void a();
}
