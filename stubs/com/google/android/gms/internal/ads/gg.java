/* Stand-in for the ad SDK's click signal error: not the library. */
package com.google.android.gms.internal.ads;

public class gg extends Exception {
    public gg(String message) {
        super(message);
    }
}
