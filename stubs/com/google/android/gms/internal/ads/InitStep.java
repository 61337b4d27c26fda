/* Stand-in for the ad SDK's init step: not the library. */
package com.google.android.gms.internal.ads;

public final class InitStep {
}
