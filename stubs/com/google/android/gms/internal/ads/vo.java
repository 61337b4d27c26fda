/* Stand-in for the ad SDK's flag with its default: not the library. */
package com.google.android.gms.internal.ads;

public class vo {
    public final Object d;

    public vo(Object d) {
        this.d = d;
    }
}
