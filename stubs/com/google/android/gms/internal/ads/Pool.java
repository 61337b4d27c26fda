/* Stand-in for the ad SDK's pool type: not the library. */
package com.google.android.gms.internal.ads;

public final class Pool {
}
