/* Stand-in for the ad SDK's boolean flag: not the library. */
package com.google.android.gms.internal.ads;

public class to extends vo {
    public to(boolean d) {
        super(d);
    }
}
