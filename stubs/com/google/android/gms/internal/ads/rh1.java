/* Stand-in for the ad SDK's request holder: not the library. */
package com.google.android.gms.internal.ads;

public class rh1 {
    public int q;
    public Object r;
}
