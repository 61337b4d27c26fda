/* Stand-in for the ad SDK's ads service request: not the library. */
package com.google.android.gms.internal.ads;

public class AdsServiceRequest {
    public String packageName;
}
