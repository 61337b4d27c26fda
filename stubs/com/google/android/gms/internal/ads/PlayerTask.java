/* Stand-in for the ad SDK's player task: not the library. */
package com.google.android.gms.internal.ads;

public class PlayerTask {
    public Object player;
}
