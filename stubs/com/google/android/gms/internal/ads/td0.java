/* Stand-in for the ad SDK's signal loader component: not the library. */
package com.google.android.gms.internal.ads;

public class td0 {
    public pc0 b;
    public hm2 f;
    public hm2 X;
    public hm2 z0;
    public hm2 H;
}
