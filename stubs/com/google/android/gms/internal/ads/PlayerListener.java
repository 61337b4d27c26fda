/* Stand-in for the ad SDK's player listener: not the library. */
package com.google.android.gms.internal.ads;

public interface PlayerListener {
}
