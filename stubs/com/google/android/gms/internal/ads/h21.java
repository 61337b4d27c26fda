/* Stand-in for the ad SDK's ads service proxy error: not the library. */
package com.google.android.gms.internal.ads;

public class h21 extends Exception {
    public h21(String message) {
        super(message);
    }
}
