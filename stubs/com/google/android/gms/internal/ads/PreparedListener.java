/* Stand-in for the ad SDK's prepared listener: not the library. */
package com.google.android.gms.internal.ads;

public interface PreparedListener extends PlayerListener {
    void onPrepared();
}
