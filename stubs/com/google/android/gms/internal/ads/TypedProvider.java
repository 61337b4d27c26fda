/* Stand-in for the ad SDK's typed provider: not the library. */
package com.google.android.gms.internal.ads;

public interface TypedProvider<T> extends Provider {
}
