/* Stand-in for the ad SDK's request holder: not the library. */
package com.google.android.gms.internal.ads;

public class RequestHolder {
    public int q;
    public Object configuration;
}
