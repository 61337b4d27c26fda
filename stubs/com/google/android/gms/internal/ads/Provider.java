/* Stand-in for the ad SDK's provider: not the library. */
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
