/* Stand-in for the ad SDK's function: not the library. */
package com.google.android.gms.internal.ads;

public interface Function {
    Object apply(Object in);
}
