/* Stand-in for the ad SDK's ads service proxy error: not the library. */
package com.google.android.gms.internal.ads;

public class AdsServiceProxyException extends Exception {
    public AdsServiceProxyException(String message) {
        super(message);
    }
}
