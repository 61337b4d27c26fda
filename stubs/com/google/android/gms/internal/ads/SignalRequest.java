/* Stand-in for the ad SDK's signal request: not the library. */
package com.google.android.gms.internal.ads;

public class SignalRequest {
    public Object q;
    public Object r;
    public Object s;
    public Object t;
}
