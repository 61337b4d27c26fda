/* Stand-in for the ad SDK's ad response: not the library. */
package com.google.android.gms.internal.ads;

public final class AdResponse {
}
