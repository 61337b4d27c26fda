/* Stand-in for the ad SDK's typed provider: not the library. */
package com.google.android.gms.internal.ads;

public interface wl2<T> extends hm2 {
}
