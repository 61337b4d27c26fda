/* Stand-in for the ad SDK's signal loader component: not the library. */
package com.google.android.gms.internal.ads;

public class td0 {
    public pc0 b;
    public Provider f;
    public Provider X;
    public Provider z0;
    public Provider H;
}
