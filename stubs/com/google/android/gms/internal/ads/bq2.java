/* Stand-in for the ad SDK's event context: not the library. */
package com.google.android.gms.internal.ads;

public final class bq2 {
    public final Object period;

    public bq2(Object period) {
        this.period = period;
    }
}
