/* Stand-in for the ad SDK's player: not the library. */
package com.google.android.gms.internal.ads;

public class Player {
    public final Q q = new Q();

    public static final class Q {
        public AnalyticsCollector analyticsCollector;
    }
}
