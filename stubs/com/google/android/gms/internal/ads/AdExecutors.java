/* Stand-in for the ad SDK's executors: not the library. */
package com.google.android.gms.internal.ads;

public final class AdExecutors {
    public static AdExecutor a;
}
