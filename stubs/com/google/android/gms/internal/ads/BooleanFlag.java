/* Stand-in for the ad SDK's boolean flag: not the library. */
package com.google.android.gms.internal.ads;

public class BooleanFlag extends Flag {
    public BooleanFlag(boolean defaultValue) {
        super(defaultValue);
    }
}
