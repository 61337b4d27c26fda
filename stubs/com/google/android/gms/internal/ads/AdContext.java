/* Stand-in for the ad SDK's context type: not the library. */
package com.google.android.gms.internal.ads;

public final class AdContext {
}
