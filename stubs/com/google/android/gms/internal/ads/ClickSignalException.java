/* Stand-in for the ad SDK's click signal error: not the library. */
package com.google.android.gms.internal.ads;

public class ClickSignalException extends Exception {
    public ClickSignalException(String message) {
        super(message);
    }
}
