/* Stand-in for the ad SDK's request configuration: not the library. */
package com.google.android.gms.internal.ads;

import java.util.List;

public class RequestConfiguration {
    public Object r;
    public boolean y;
    public boolean x;
    public List primaryNets;
    public String position;
}
