/* Stand-in for the ad SDK's flag with its default: not the library. */
package com.google.android.gms.internal.ads;

public class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
