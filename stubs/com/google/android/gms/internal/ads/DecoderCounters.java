/* Stand-in for the ad SDK's decoder counters: not the library. */
package com.google.android.gms.internal.ads;

public final class DecoderCounters {
}
