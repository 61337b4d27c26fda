/* Stand-in for the ad SDK's signal loader component: not the library. */
package com.google.android.gms.internal.ads;

public class qd0 {
    public rh1 a;
    public td0 b;
    public Provider c;
}
